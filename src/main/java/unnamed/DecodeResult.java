package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.Map;

/**
 * What a reader found: the text, the raw bytes, the points where it was found, its format and
 * optional metadata, kept in zxing's {@link Result}.
 */
public final class DecodeResult implements ScanResult {

    private final Result result;

    public DecodeResult(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat format) {
        this(new Result(text, rawBytes, resultPoints, format));
    }

    /**
     * Wraps an existing zxing Result, so metadata put here lands in that same Result.
     */
    DecodeResult(Result result) {
        this.result = result;
    }

    @Override
    public String getText() {
        return result.getText();
    }

    public byte[] getRawBytes() {
        return result.getRawBytes();
    }

    public ResultPoint[] getResultPoints() {
        return result.getResultPoints();
    }

    public BarcodeFormat getBarcodeFormat() {
        return result.getBarcodeFormat();
    }

    /**
     * @return the metadata, or null when none was put
     */
    public Map<ResultMetadataType, Object> getResultMetadata() {
        return result.getResultMetadata();
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        result.putMetadata(type, value);
    }

    /**
     * Adds a copy of all the given metadata; null or empty adds nothing.
     */
    public void putMetadata(Map<ResultMetadataType, Object> metadata) {
        if (metadata == null) {
            return;
        }
        for (Map.Entry<ResultMetadataType, Object> entry : metadata.entrySet()) {
            // Entries are put one at a time, so a type already present takes the given value.
            result.putMetadata(entry.getKey(), entry.getValue());
        }
    }
}
