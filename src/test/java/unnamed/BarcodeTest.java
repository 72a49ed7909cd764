package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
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
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        BinaryImage binary = new BinaryImage(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));

        DecodeResult result = new MaxiCodeReader().decode(binary);

        assertEquals("Hello MaxiCode 12345", result.getText());
        assertEquals(BarcodeFormat.MAXICODE, result.getBarcodeFormat());
        assertEquals("4", result.getResultMetadata().get(com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test(expected = NotFoundException.class)
    public void maxiCodeFindsNothingInAWhiteGrid() throws Exception {
        MaxiCodeReader.extractMatrix(new Grid(40, 40));
    }

    @Test
    public void multiReaderReadsEan13AndUpcA() throws Exception {
        BitBuffer ean13 = row("5901234123457");
        BitBuffer upcA = row("0" + "036000291452");
        Map<DecodeHintType, ?> ean13Only =
                Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singleton(BarcodeFormat.EAN_13));
        Map<DecodeHintType, ?> upcAOnly =
                Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singleton(BarcodeFormat.UPC_A));

        DecodeResult result = new MultiUpcEanReader(null).decodeRow(0, ean13, null);
        assertEquals("5901234123457", result.getText());
        assertEquals(BarcodeFormat.EAN_13, result.getBarcodeFormat());

        result = new MultiUpcEanReader(null).decodeRow(0, upcA, null);
        assertEquals("036000291452", result.getText());
        assertEquals(BarcodeFormat.UPC_A, result.getBarcodeFormat());

        result = new MultiUpcEanReader(upcAOnly).decodeRow(0, upcA, upcAOnly);
        assertEquals("036000291452", result.getText());
        assertEquals(BarcodeFormat.UPC_A, result.getBarcodeFormat());

        // UPC-A not among the requested formats: the EAN-13 reading stays
        result = new MultiUpcEanReader(ean13Only).decodeRow(0, upcA, ean13Only);
        assertEquals("0036000291452", result.getText());
        assertEquals(BarcodeFormat.EAN_13, result.getBarcodeFormat());
    }

    @Test(expected = NotFoundException.class)
    public void multiReaderRejectsAnUpcAReaderForAnEan13Row() throws Exception {
        Map<DecodeHintType, ?> upcAOnly =
                Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singleton(BarcodeFormat.UPC_A));
        new MultiUpcEanReader(upcAOnly).decodeRow(0, row("5901234123457"), upcAOnly);
    }

    /**
     * The box starts at (height / 2, width / 2) and right is bounded by the height: on a
     * 60x40 grid it starts at (20, 30), and the corners of a black block are moved inward as for a
     * block on the right half, since 25 is not below 40 / 2.
     */
    @Test
    public void bullsEyeCornersOnANonSquareGrid() throws Exception {
        Grid grid = new Grid(60, 40);
        for (int x = 10; x <= 25; x++) {
            for (int y = 22; y <= 36; y++) {
                grid.set(x, y);
            }
        }
        Point[] corners = new BullsEyeDetector(grid).detect();
        float[][] expected = {{11, 23}, {11, 35}, {24, 23}, {24, 35}};
        assertEquals(4, corners.length);
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], corners[i].getX(), 0f);
            assertEquals(expected[i][1], corners[i].getY(), 0f);
        }
    }

    @Test(expected = NotFoundException.class)
    public void bullsEyeFailsWhenTheStartBoxLeavesTheGrid() throws Exception {
        // starts at (height / 2, width / 2) = (50, 5), so the box's right side is past the height
        new BullsEyeDetector(new Grid(10, 100));
    }

    @Test
    public void bitFieldNodeAppendsItsBits() {
        BitFieldNode node = new BitFieldNode(null, 5, 4);
        BitBuffer buffer = new BitBuffer(new BitArray());
        node.encode(buffer, new byte[0]);

        assertEquals(4, buffer.array.getSize());
        assertFalse(buffer.array.get(0));
        assertTrue(buffer.array.get(1));
        assertFalse(buffer.array.get(2));
        assertTrue(buffer.array.get(3));
        assertEquals("<0101>", node.toString());
    }

    /**
     * A row holding the EAN-13 symbol of the digits with ten white modules on each side.
     */
    private static BitBuffer row(String digits) {
        boolean[] code = new EAN13Writer().encode(digits);
        BitArray bits = new BitArray(code.length + 20);
        for (int i = 0; i < code.length; i++) {
            if (code[i]) {
                bits.set(i + 10);
            }
        }
        return new BitBuffer(bits);
    }
}
