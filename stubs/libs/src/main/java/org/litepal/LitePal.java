// Stand-in for LitePal 2.0.0 (org.litepal) written for this project.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens the app's SQLite database (databases/&lt;dbname&gt;.db, the name taken from
 * assets/litepal.xml &lt;dbname value="..."/&gt; when present, else "litepal"). Tables are made by
 * the models on first use. Without initialize(), the running Application is used.
 */
public final class LitePal {
    private static Context sContext;
    private static Context sHelperContext;
    private static SQLiteOpenHelper sHelper;

    private LitePal() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static Context currentContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (Exception ignored) {
        }
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return sContext;
    }

    private static String dbName(Context ctx) {
        String name = "litepal";
        try (InputStream in = ctx.getAssets().open("litepal.xml");
             Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(sc.hasNext() ? sc.next() : "");
            if (m.find()) name = m.group(1).trim();
        } catch (Exception ignored) {
        }
        return name.endsWith(".db") ? name : name + ".db";
    }

    /** The writable database; reopened when the application context changes. */
    public static synchronized SQLiteDatabase getDatabase() {
        Context ctx = currentContext();
        if (sHelper == null || sHelperContext != ctx) {
            if (sHelper != null) {
                try {
                    sHelper.close();
                } catch (Exception ignored) {
                }
            }
            sHelperContext = ctx;
            sHelper = new SQLiteOpenHelper(ctx, dbName(ctx), null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }
}
