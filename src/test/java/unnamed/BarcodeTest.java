/*
 * Tests barcode parts built on ZXing types: MaxiCode decoding from an image resource, the combined
 * UPC/EAN row reader and its format hints, the bull's-eye corner search, and a bit-field node's
 * encoding. Inputs are synthetic where possible: row() draws an EAN-13 symbol into a BitArray, and
 * block() fills a rectangle of a Grid.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BarcodeTest {

    @Test
    public void maxiCodeDecodesTheSymbolOfAnImage() throws Exception {
        BufferedImage image = ImageIO.read(getClass().getResourceAsStream("maxicode.png"));
        int width = image.getWidth();
        int height = image.getHeight();
        // With offset 0 and scansize equal to the width, getRGB packs ARGB pixels row by row, the
        // layout RGBLuminanceSource expects.
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        BinaryImage binary = new BinaryImage(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));

        DecodeResult result = new MaxiCodeReader().decode(binary);

        assertEquals("Hello MaxiCode 12345", result.getText());
        assertEquals(BarcodeFormat.MAXICODE, result.getBarcodeFormat());
        // The metadata value is compared with the String "4", so it must be stored as a String,
        // not an Integer.
        assertEquals("4", result.getResultMetadata().get(com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test(expected = NotFoundException.class)
    public void maxiCodeFindsNothingInAWhiteGrid() throws Exception {
        // A grid with no set bits holds no symbol, so extraction throws rather than returning an
        // empty matrix.
        MaxiCodeReader.extractMatrix(new Grid(40, 40));
    }

    @Test
    public void multiReaderReadsEan13AndUpcA() throws Exception {
        BitArray ean13 = row("5901234123457");
        // A UPC-A code is an EAN-13 code with a leading 0, so prefixing 0 lets EAN13Writer draw
        // it.
        BitArray upcA = row("0" + "036000291452");
        Map<DecodeHintType, ?> ean13Only =
                Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singleton(BarcodeFormat.EAN_13));
        Map<DecodeHintType, ?> upcAOnly =
                Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singleton(BarcodeFormat.UPC_A));

        // Null hints allow every UPC/EAN format; a code not starting with 0 stays EAN-13.
        DecodeResult result = new MultiUpcEanReader(null).decodeRow(0, ean13, null);
        assertEquals("5901234123457", result.getText());
        assertEquals(BarcodeFormat.EAN_13, result.getBarcodeFormat());

        // Without hints the leading-0 reading is reported as UPC-A with the 0 dropped:
        // 0036000291452 becomes 036000291452.
        result = new MultiUpcEanReader(null).decodeRow(0, upcA, null);
        assertEquals("036000291452", result.getText());
        assertEquals(BarcodeFormat.UPC_A, result.getBarcodeFormat());

        result = new MultiUpcEanReader(upcAOnly).decodeRow(0, upcA, upcAOnly);
        assertEquals("036000291452", result.getText());
        assertEquals(BarcodeFormat.UPC_A, result.getBarcodeFormat());

        // UPC-A not among the requested formats: the EAN-13 reading stays
        result = new MultiUpcEanReader(ean13Only).decodeRow(0, upcA, ean13Only);
        // The leading 0 stays, so the text has 13 digits.
        assertEquals("0036000291452", result.getText());
        assertEquals(BarcodeFormat.EAN_13, result.getBarcodeFormat());
    }

    @Test(expected = NotFoundException.class)
    public void multiReaderRejectsAnUpcAReaderForAnEan13Row() throws Exception {
        Map<DecodeHintType, ?> upcAOnly =
                Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singleton(BarcodeFormat.UPC_A));
        // This code starts with 5, so no UPC-A reading of it exists, and with only UPC-A allowed
        // the reader throws.
        new MultiUpcEanReader(upcAOnly).decodeRow(0, row("5901234123457"), upcAOnly);
    }

    /**
     * The box starts at (width / 2, height / 2), or where given, and grows to the block within the
     * grid's width and height; the corners are moved inward, as the bottom-right x is not below
     * width / 2.
     */
    @Test
    public void bullsEyeCornersOnPortraitAndLandscapeGrids() throws Exception {
        // Filled x 14 to 25 and y 10 to 70 inclusive; each expected corner sits one pixel in, at x
        // 15 or 24 and y 11 or 69, listed left-top, left-bottom, right-top, right-bottom.
        Grid portrait = block(new Grid(40, 80), 14, 25, 10, 70);
        assertCorners(new float[][]{{15, 11}, {15, 69}, {24, 11}, {24, 69}}, new BullsEyeDetector(portrait).detect());
        Grid landscape = block(new Grid(80, 40), 10, 70, 14, 25);
        assertCorners(new float[][]{{11, 15}, {11, 24}, {69, 15}, {69, 24}},
                new BullsEyeDetector(landscape, 10, 60, 20).detect());
    }

    @Test(expected = NotFoundException.class)
    public void bullsEyeFailsWhenTheStartBoxLeavesTheGrid() throws Exception {
        // starts at (width / 2, height / 2) = (5, 50), so the box's right side is at the width
        new BullsEyeDetector(new Grid(10, 100));
    }

    @Test
    public void bitFieldNodeAppendsItsBits() {
        // Value 5 in a 4-bit field: the bits come out most significant first as 0101.
        BitFieldNode node = new BitFieldNode(null, 5, 4);
        BitArray buffer = new BitArray();
        node.encode(buffer, new byte[0]);

        assertEquals(4, buffer.getSize());
        assertFalse(buffer.get(0));
        assertTrue(buffer.get(1));
        assertFalse(buffer.get(2));
        assertTrue(buffer.get(3));
        assertEquals("<0101>", node.toString());
    }

    /**
     * A row holding the EAN-13 symbol of the digits with ten white modules on each side.
     */
    private static BitArray row(String digits) {
        // EAN13Writer.encode returns one boolean per module, true for black, 95 modules for an
        // EAN-13 symbol.
        boolean[] code = new EAN13Writer().encode(digits);
        BitArray bits = new BitArray(code.length + 20);
        for (int i = 0; i < code.length; i++) {
            if (code[i]) {
                // Shifting by 10 leaves modules 0 to 9 white and, with the 20 extra modules, ten
                // white modules after the symbol.
                bits.set(i + 10);
            }
        }
        return bits;
    }

    private static Grid block(Grid grid, int left, int right, int top, int bottom) {
        for (int x = left; x <= right; x++) {
            for (int y = top; y <= bottom; y++) {
                grid.set(x, y);
            }
        }
        return grid;
    }

    private static void assertCorners(float[][] expected, ResultPoint[] corners) {
        assertEquals(4, corners.length);
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], corners[i].getX(), 0f);
            assertEquals(expected[i][1], corners[i].getY(), 0f);
        }
    }
}
