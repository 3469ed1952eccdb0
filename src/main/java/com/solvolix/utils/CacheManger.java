package com.solvolix.utils;

import com.base.common.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Chapter texts kept on disk (app cache, book/&lt;bookId&gt;/&lt;chapterId&gt;.txt), so the reader pages
 * chapters it has already fetched without asking the server again.
 */
public class CacheManger {

    private static File bookDir(String bookId) {
        return new File(BaseApplication.application.getCacheDir(), "book" + File.separator + bookId);
    }

    public static void saveChapterFile(String bookId, int chapterId, String content) {
        File dir = bookDir(bookId);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, chapterId + ".txt");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(content == null ? "" : content);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /** The chapter's file, or null when the chapter has not been saved yet. */
    public static File getChapterFile(String bookId, int chapterId) {
        File file = new File(bookDir(bookId), chapterId + ".txt");
        return file.exists() && file.length() > 0 ? file : null;
    }
}
