package unnamed;

/**
 * String helpers.
 */
public class StringUtil {

    /** A fragment tag made from a message: equal messages give the same tag. */
    public static String toTag(String message) {
        // String.valueOf turns null into "null", so null also gets a tag. "a" hashes to 97, which
        // gives "tag_61".
        return "tag_" + Integer.toHexString(String.valueOf(message).hashCode());
    }
}
