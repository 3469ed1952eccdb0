// Stand-in for PictureSelector 2.x (com.luck.picture.lib) written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
 * .maxSelectNum(n).selectionMedia(list).forResult(code), then in onActivityResult
 * obtainMultipleResult(data).
 */
public final class PictureSelector {
    static List<LocalMedia> sPending = new ArrayList<>();
    static int sPendingMax = Integer.MAX_VALUE;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** chooseType: PictureMimeType.ofImage(), ofVideo() or ofAll(). */
    public PictureSelectionModel openGallery(int chooseType) {
        return new PictureSelectionModel(this, chooseType);
    }

    Activity getActivity() {
        return mActivity;
    }

    Fragment getFragment() {
        return mFragment;
    }

    /**
     * The files chosen: the preselected ones given to selectionMedia, then those returned, up to
     * the max. Returned paths come from the "paths" string-array extra, else from the clip data
     * and data Uris (file: Uris give their path; content: Uris the media path when known, else a
     * copy in the app's cache folder). Empty for a null intent. The preselection is forgotten
     * after this call.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library's own picker puts the chosen LocalMedia objects in an extra of the result
        // intent, and obtainMultipleResult reads them from there. Here the list is rebuilt from
        // the static preselection and maximum that forResult stored, plus paths taken from the
        // intent. Each new LocalMedia gets a MIME type that mimeOf guesses from the file
        // extension.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<String> seen = new ArrayList<>();
        for (LocalMedia m : sPending) {
            if (m != null && m.getPath() != null && !seen.contains(m.getPath())) {
                seen.add(m.getPath());
                result.add(m);
            }
        }
        List<String> paths = new ArrayList<>();
        String[] extra = data.getStringArrayExtra(PictureConfig.EXTRA_RESULT_PATHS);
        if (extra != null) {
            for (String p : extra) paths.add(p);
        } else {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
                }
            }
            if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
            for (int i = 0; i < uris.size(); i++) {
                String p = toPath(uris.get(i), i);
                if (p != null) paths.add(p);
            }
        }
        for (String p : paths) {
            if (p == null || seen.contains(p) || result.size() >= sPendingMax) continue;
            seen.add(p);
            result.add(new LocalMedia(p, mimeOf(p)));
        }
        sPending = new ArrayList<>();
        sPendingMax = Integer.MAX_VALUE;
        return result;
    }

    private static String mimeOf(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv")) return "video/mp4";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        return "image/jpeg";
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String toPath(Uri uri, int index) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        Context ctx = app();
        if (ctx == null) return null;
        ContentResolver cr = ctx.getContentResolver();
        try (Cursor c = cr.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String p = c.getString(0);
                if (p != null && new File(p).canRead()) return p;
            }
        } catch (Exception ignored) {
        }
        try (InputStream in = cr.openInputStream(uri)) {
            if (in == null) return null;
            File dir = new File(ctx.getCacheDir(), "picture_selector");
            dir.mkdirs();
            String type = cr.getType(uri);
            String ext = type != null && type.startsWith("video") ? ".mp4" : type != null && type.endsWith("png") ? ".png" : ".jpg";
            File out = new File(dir, System.currentTimeMillis() + "_" + index + ext);
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e("PictureSelector", "cannot read " + uri, e);
            return null;
        }
    }
}
