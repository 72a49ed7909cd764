package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.MathUtils;

public final class BullsEyeDetector {
    public static final int INITIAL_STEP = 10;
    public static final int UNIT_STEP = 1;
    public final Grid image;
    public final int width;
    public final int height;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    /**
     * Starts from a box 10 wide, centred on (width / 2, height / 2).
     */
    public BullsEyeDetector(Grid image) throws NotFoundException {
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Grows a box outward until every side lies on an all-white line, then finds the four corners
     * of the black area inside it. Throws NotFoundException if a side reaches the image edge or a
     * corner has no black pixel.
     */
    public ResultPoint[] detect() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        // set whenever a border still touches a black point, so the box keeps growing
        boolean upperDone = true;
        boolean rightInBounds = false;
        boolean bottomInBounds = false;
        boolean leftInBounds = false;
        boolean topInBounds = false;

        while (upperDone) {
            boolean rightDone = true;
            upperDone = false;

            // Until a side first meets black, it keeps moving out across white. After that it
            // stops at the first all-white line.
            while ((rightDone || !rightInBounds) && right < this.width) {
                rightDone = this.hasBlackRun(top, bottom, right, false);
                if (rightDone) {
                    ++right;
                    rightInBounds = true;
                    upperDone = true;
                } else if (!rightInBounds) {
                    ++right;
                }
            }

            // Each later side only runs if the previous one stayed inside the image. Falling
            // through to sizeExceeded means some side reached the edge.
            if (right < this.width) {
                boolean bottomDone = true;
                while ((bottomDone || !bottomInBounds) && bottom < this.height) {
                    bottomDone = this.hasBlackRun(left, right, bottom, true);
                    if (bottomDone) {
                        ++bottom;
                        bottomInBounds = true;
                        upperDone = true;
                    } else if (!bottomInBounds) {
                        ++bottom;
                    }
                }

                if (bottom < this.height) {
                    boolean leftDone = true;
                    while ((leftDone || !leftInBounds) && left >= 0) {
                        leftDone = this.hasBlackRun(top, bottom, left, false);
                        if (leftDone) {
                            --left;
                            leftInBounds = true;
                            upperDone = true;
                        } else if (!leftInBounds) {
                            --left;
                        }
                    }

                    if (left >= 0) {
                        boolean topDone = true;
                        while ((topDone || !topInBounds) && top >= 0) {
                            topDone = this.hasBlackRun(left, right, top, true);
                            if (topDone) {
                                --top;
                                topInBounds = true;
                                upperDone = true;
                            } else if (!topInBounds) {
                                --top;
                            }
                        }

                        if (top >= 0) {
                            continue;
                        }
                    }
                }
            }

            sizeExceeded = true;
            break;
        }

        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The box width caps the diagonal length tried for every corner.
        int t = right - left;
        ResultPoint bottomLeft = null;

        int i;
        // Scans diagonals of growing length i cut across the bottom-left box corner, and the first
        // black pixel found is taken.
        for(i = 1; bottomLeft == null && i < t; ++i) {
            bottomLeft = this.findCorner((float)left, (float)(bottom - i), (float)(left + i), (float)bottom);
        }

        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            ResultPoint topLeft = null;

            for(i = 1; topLeft == null && i < t; ++i) {
                topLeft = this.findCorner((float)left, (float)(top + i), (float)(left + i), (float)top);
            }

            if (topLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            } else {
                ResultPoint topRight = null;

                for(i = 1; topRight == null && i < t; ++i) {
                    topRight = this.findCorner((float)right, (float)(top + i), (float)(right - i), (float)top);
                }

                if (topRight == null) {
                    throw NotFoundException.getNotFoundInstance();
                } else {
                    ResultPoint bottomRight = null;

                    for(i = 1; bottomRight == null && i < t; ++i) {
                        bottomRight = this.findCorner((float)right, (float)(bottom - i), (float)(right - i), (float)bottom);
                    }

                    if (bottomRight == null) {
                        throw NotFoundException.getNotFoundInstance();
                    } else {
                        return this.correctCorners(bottomRight, bottomLeft, topRight, topLeft);
                    }
                }
            }
        }
    }

    /**
     * The box spans samplingStep / 2 on each side. For example, step 10 at (50, 40) gives left 45,
     * right 55, top 35 and bottom 45. right is checked against width and bottom against height,
     * the same bounds detect grows them to.
     */
    public BullsEyeDetector(Grid image, int samplingStep, int startX, int startY) throws NotFoundException {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        int halfSamplingStep = samplingStep / 2;
        this.left = startX - halfSamplingStep;
        this.right = startX + halfSamplingStep;
        this.top = startY - halfSamplingStep;
        this.bottom = startY + halfSamplingStep;
        if (this.top >= 0 && this.left >= 0 && this.bottom < this.height && this.right < this.width) {
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Walks from (top, left) toward (bottom, right) as x, y pairs in round(distance) steps,
     * excluding the end point. For a diagonal of length 1 the distance is about 1.41, so there is
     * one step and only the start is checked.
     */
    private ResultPoint findCorner(float top, float left, float bottom, float right) {
        int steps = MathUtils.round(MathUtils.distance(top, left, bottom, right));
        float stepX = (bottom - top) / (float)steps;
        float stepY = (right - left) / (float)steps;

        for(int step = 0; step < steps; ++step) {
            int px = MathUtils.round(top + (float)step * stepX);
            int py = MathUtils.round(left + (float)step * stepY);
            if (this.image.get(px, py)) {
                return new ResultPoint(px, py);
            }
        }

        return null;
    }

    /**
     * Returns points built from topLeft, bottomLeft, topRight and bottomRight in that order. Each
     * is shifted one unit on both axes, in directions chosen by whether bottomRight's x is below
     * width / 2.
     */
    private ResultPoint[] correctCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
        float rightX = bottomRight.getX();
        float rightY = bottomRight.getY();
        float bottomX = bottomLeft.getX();
        float bottomY = bottomLeft.getY();
        float leftX = topRight.getX();
        float leftY = topRight.getY();
        float topX = topLeft.getX();
        float topY = topLeft.getY();
        return (ResultPoint[])(rightX < (float)this.width / 2.0F ? new ResultPoint[]{new ResultPoint(topX - 1.0F, topY + 1.0F), new ResultPoint(bottomX + 1.0F, bottomY + 1.0F), new ResultPoint(leftX - 1.0F, leftY - 1.0F), new ResultPoint(rightX + 1.0F, rightY - 1.0F)} : new ResultPoint[]{new ResultPoint(topX + 1.0F, topY + 1.0F), new ResultPoint(bottomX + 1.0F, bottomY - 1.0F), new ResultPoint(leftX - 1.0F, leftY + 1.0F), new ResultPoint(rightX - 1.0F, rightY - 1.0F)});
    }

    /**
     * Both ends are inclusive. When horizontal is false, y is passed as the first coordinate and
     * the run varies the second.
     */
    private boolean hasBlackRun(int startX, int endX, int y, boolean horizontal) {
        int x;
        if (horizontal) {
            for(x = startX; x <= endX; ++x) {
                if (this.image.get(x, y)) {
                    return true;
                }
            }
        } else {
            for(x = startX; x <= endX; ++x) {
                if (this.image.get(y, x)) {
                    return true;
                }
            }
        }

        return false;
    }
}
