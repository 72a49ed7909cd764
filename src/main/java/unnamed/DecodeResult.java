package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

/**
 * What a reader found: the text, the raw bytes, the points where it was found, its format and
 * optional metadata.
 */
public final class DecodeResult implements ScanResult {

    private final String text;
    private final byte[] rawBytes;
    private final Point[] resultPoints;
    private final BarcodeFormat format;
    private Map<ResultMetadataType, Object> resultMetadata;

    public DecodeResult(String text, byte[] rawBytes, Point[] resultPoints, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
    }

    @Override
    public String getText() {
        return text;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public Point[] getResultPoints() {
        return resultPoints;
    }

    public BarcodeFormat getBarcodeFormat() {
        return format;
    }

    /**
     * @return the metadata, or null when none was put
     */
    public Map<ResultMetadataType, Object> getResultMetadata() {
        return resultMetadata;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        if (resultMetadata == null) {
            resultMetadata = new EnumMap<>(ResultMetadataType.class);
        }
        resultMetadata.put(type, value);
    }

    /**
     * Adds all the given metadata; null or empty adds nothing.
     */
    public void putMetadata(Map<ResultMetadataType, Object> metadata) {
        if (metadata == null || metadata.isEmpty()) {
            return;
        }
        if (resultMetadata == null) {
            resultMetadata = new EnumMap<>(metadata);
        } else {
            resultMetadata.putAll(metadata);
        }
    }
}
