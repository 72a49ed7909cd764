/*
 * Deletes a file or a whole directory tree depth-first, clearing each directory's children before
 * the directory itself.
 */
package unnamed;

import java.io.File;

public class FileUtils {

    /** Deletes the directory with everything in it. */
    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A missing path counts as deleted, and a child left behind makes this delete fail.
        return !file.exists() || file.delete();
    }
}
