package unnamed;

import java.security.MessageDigest;

public class HashUtils {

    /** MD5 of the text as 32 lower-case hex digits (a file name for a URL). */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The "& 0xff" makes the byte 0..255, so -1 prints "ff" rather than a negative
                // number.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are required on every Java platform. This fallback gives a decimal
            // string hash, which may be negative.
            return String.valueOf(text.hashCode());
        }
    }
}
