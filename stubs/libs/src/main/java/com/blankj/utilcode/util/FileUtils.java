// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.23.x) written for this project.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file if it exists, creates its parent folders, then creates it empty. */
    public static boolean createFileByDeleteOldFile(File file) {
        if (file == null) return false;
        if (file.exists() && !file.delete()) return false;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean createFileByDeleteOldFile(String filePath) {
        return filePath != null && createFileByDeleteOldFile(new File(filePath));
    }
}
