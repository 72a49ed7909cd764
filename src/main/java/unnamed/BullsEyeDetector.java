/*
 * Finds four corner points of a dark shape in a Grid, starting from a small box around a chosen
 * point. detect first pushes the box edges outward, right, bottom, left, top, until no edge
 * crosses a set pixel. It then walks short diagonals in from each box corner to the first set
 * pixel, and correctCorners nudges those points by one unit. The box fields are set once in the
 * constructor and only copied by detect, so each call starts from the same box; an edge reaching
 * the image border, or a corner with no set pixel, ends in NotFoundException.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.MathUtils;

public final class BullsEyeDetector {
    /**
     * Width of the starting box used by the one-argument constructor.
     */
    public static final int INITIAL_STEP = 10;
    /**
     * Offset on each axis applied to every corner in correctCorners.
     */
    public static final int UNIT_STEP = 1;
    public final Grid image;
    public final int width;
    public final int height;
    /**
     * Starting box edges; detect reads them into locals and never writes them back.
     */
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    /**
     * Starts from a box 10 wide, centred on (width / 2, height / 2).
     */
    public BullsEyeDetector(Grid image) throws NotFoundException {
        this(image, INITIAL_STEP, image.getWidth() / 2, image.getHeight() / 2);
    }

    public ResultPoint[] detect() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        // set whenever a border still touches a black point, so the box keeps growing
        boolean blackFoundOnBorder = true;
        // Each flag turns true once its edge has met a set pixel. Before that, the edge keeps
        // moving out over blank columns or rows; after it, the edge moves only while it still
        // crosses a set pixel. The flags stay true across passes of the outer loop.
        boolean rightFoundBlack = false;
        boolean bottomFoundBlack = false;
        boolean leftFoundBlack = false;
        boolean topFoundBlack = false;

        while (blackFoundOnBorder) {
            boolean rightHasBlack = true;
            blackFoundOnBorder = false;

            // The scan reads column right from top to bottom inclusive; reaching width leaves
            // right == width and falls through to the size failure below.
            while ((rightHasBlack || !rightFoundBlack) && right < this.width) {
                rightHasBlack = this.hasBlackRun(top, bottom, right, false);
                if (rightHasBlack) {
                    ++right;
                    rightFoundBlack = true;
                    blackFoundOnBorder = true;
                } else if (!rightFoundBlack) {
                    ++right;
                }
            }

            // Each later edge is tried only if the earlier one stayed inside the image; otherwise
            // control reaches sizeExceeded.
            if (right < this.width) {
                boolean bottomHasBlack = true;
                while ((bottomHasBlack || !bottomFoundBlack) && bottom < this.height) {
                    bottomHasBlack = this.hasBlackRun(left, right, bottom, true);
                    if (bottomHasBlack) {
                        ++bottom;
                        bottomFoundBlack = true;
                        blackFoundOnBorder = true;
                    } else if (!bottomFoundBlack) {
                        ++bottom;
                    }
                }

                if (bottom < this.height) {
                    boolean leftHasBlack = true;
                    while ((leftHasBlack || !leftFoundBlack) && left >= 0) {
                        leftHasBlack = this.hasBlackRun(top, bottom, left, false);
                        if (leftHasBlack) {
                            --left;
                            leftFoundBlack = true;
                            blackFoundOnBorder = true;
                        } else if (!leftFoundBlack) {
                            --left;
                        }
                    }

                    if (left >= 0) {
                        boolean topHasBlack = true;
                        while ((topHasBlack || !topFoundBlack) && top >= 0) {
                            topHasBlack = this.hasBlackRun(left, right, top, true);
                            if (topHasBlack) {
                                --top;
                                topFoundBlack = true;
                                blackFoundOnBorder = true;
                            } else if (!topFoundBlack) {
                                --top;
                            }
                        }

                        if (top >= 0) {
                            // All four edges stayed inside, so loop again; the outer condition
                            // ends the loop once a full pass found no set pixel on any edge.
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

        // boxWidth bounds the diagonal length for all four corners, the top and bottom ones too.
        int boxWidth = right - left;
        ResultPoint bottomLeft = null;

        int i;
        // Diagonal i runs from (left, bottom - i) to (left + i, bottom), a line cutting off the
        // bottom-left corner; i grows until such a line meets a set pixel.
        for(i = 1; bottomLeft == null && i < boxWidth; ++i) {
            bottomLeft = this.findCorner(left, bottom - i, left + i, bottom);
        }

        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        } else {
            ResultPoint topLeft = null;

            // Same search for the top-left corner, cutting from (left, top + i) up to (left + i,
            // top).
            for(i = 1; topLeft == null && i < boxWidth; ++i) {
                topLeft = this.findCorner(left, top + i, left + i, top);
            }

            if (topLeft == null) {
                throw NotFoundException.getNotFoundInstance();
            } else {
                ResultPoint topRight = null;

                // The right-hand corners mirror the left ones, walking inward from x = right.
                for(i = 1; topRight == null && i < boxWidth; ++i) {
                    topRight = this.findCorner(right, top + i, right - i, top);
                }

                if (topRight == null) {
                    throw NotFoundException.getNotFoundInstance();
                } else {
                    ResultPoint bottomRight = null;

                    for(i = 1; bottomRight == null && i < boxWidth; ++i) {
                        bottomRight = this.findCorner(right, bottom - i, right - i, bottom);
                    }

                    if (bottomRight == null) {
                        throw NotFoundException.getNotFoundInstance();
                    } else {
                        // The argument order here differs from the returned order, which puts
                        // topLeft first.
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
     * Walks from (aX, aY) toward (bX, bY) in round(distance) steps,
     * excluding the end point. For a diagonal of length 1 the distance is about 1.41, so there is
     * one step and only the start is checked.
     */
    private ResultPoint findCorner(float aX, float aY, float bX, float bY) {
        // Each sampled point is rounded to a pixel, so neighbouring steps can land on the same
        // pixel; the first set pixel met is returned as the corner.
        int steps = MathUtils.round(MathUtils.distance(aX, aY, bX, bY));
        float stepX = (bX - aX) / steps;
        float stepY = (bY - aY) / steps;

        for(int step = 0; step < steps; ++step) {
            int px = MathUtils.round(aX + step * stepX);
            int py = MathUtils.round(aY + step * stepY);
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
        float bottomRightX = bottomRight.getX();
        float bottomRightY = bottomRight.getY();
        float bottomLeftX = bottomLeft.getX();
        float bottomLeftY = bottomLeft.getY();
        float topRightX = topRight.getX();
        float topRightY = topRight.getY();
        float topLeftX = topLeft.getX();
        float topLeftY = topLeft.getY();
        // Example: with width 100, bottomRight at (40, 60) lies left of 50, so the first array is
        // used and topLeft (10, 12) becomes (9, 13).
        return bottomRightX < this.width / 2.0F ? new ResultPoint[]{new ResultPoint(topLeftX - UNIT_STEP, topLeftY + UNIT_STEP), new ResultPoint(bottomLeftX + UNIT_STEP, bottomLeftY + UNIT_STEP), new ResultPoint(topRightX - UNIT_STEP, topRightY - UNIT_STEP), new ResultPoint(bottomRightX + UNIT_STEP, bottomRightY - UNIT_STEP)} : new ResultPoint[]{new ResultPoint(topLeftX + UNIT_STEP, topLeftY + UNIT_STEP), new ResultPoint(bottomLeftX + UNIT_STEP, bottomLeftY - UNIT_STEP), new ResultPoint(topRightX - UNIT_STEP, topRightY + UNIT_STEP), new ResultPoint(bottomRightX - UNIT_STEP, bottomRightY - UNIT_STEP)};
    }

    /**
     * With horizontal true this scans row y over columns startX to endX; with false, y is the
     * fixed column and startX to endX are rows, because get(y, x) swaps them. Both ranges include
     * endX.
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
