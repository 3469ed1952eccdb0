// Stand-in for android-gif-drawable (pl.droidsonroids.gif) written for this project: the library's
// native decoder can't load in this host. Shows the GIF's first frame; duration is read from the file.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Extends BitmapDrawable and never animates, unlike the library's GifDrawable, which extends
 * Drawable and implements Animatable.
 */
public class GifDrawable extends BitmapDrawable {

    private final int duration;
    private boolean recycled;

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        this(read(assets.open(assetName)));
    }

    private GifDrawable(byte[] data) {
        super(Resources.getSystem(), firstFrame(data));
        duration = totalDelay(data);
    }

    private static Bitmap firstFrame(byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Data that BitmapFactory can't decode yields a blank 1×1 bitmap here, whereas the
        // library's constructor throws a GifIOException.
        return bitmap != null ? bitmap : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Sum of the frames' delays in ms (Graphic Control Extensions, 1/100 s each). */
    private static int totalDelay(byte[] d) {
        if (d.length < 13 || d[0] != 'G' || d[1] != 'I' || d[2] != 'F') {
            return 0;
        }
        int p = 13;
        if ((d[10] & 0x80) != 0) {
            p += 3 << ((d[10] & 7) + 1);
        }
        int total = 0;
        while (p < d.length) {
            int block = d[p++] & 0xff;
            if (block == 0x21 && p < d.length) {
                int label = d[p++] & 0xff;
                if (label == 0xf9 && p + 4 < d.length) {
                    total += ((d[p + 2] & 0xff) | (d[p + 3] & 0xff) << 8) * 10;
                }
                p = skipSubBlocks(d, p);
            } else if (block == 0x2c) {
                int packed = p + 8 < d.length ? d[p + 8] & 0xff : 0;
                p += 9;
                if ((packed & 0x80) != 0) {
                    p += 3 << ((packed & 7) + 1);
                }
                p = skipSubBlocks(d, p + 1);
            } else {
                break;
            }
        }
        return total;
    }

    private static int skipSubBlocks(byte[] d, int p) {
        while (p < d.length) {
            int size = d[p++] & 0xff;
            if (size == 0) {
                break;
            }
            p += size;
        }
        return p;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
        getBitmap().recycle();
    }
}
