package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public class FileNameUtils {

    /** The URL's last path segment without its extension; the URL's hash when it has none. */
    public static String getFileNameFromUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            return HashUtils.hash(url);
        }
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name whole: ".cfg" stays ".cfg", and "a.b.png" gives "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
