// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library) written for this project.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

/**
 * One ImageView per page of a PDF, rendered with PdfRenderer at the pager's width. pdfPath is an
 * absolute path or a file name in the app's cache folder. An unreadable file gives no pages.
 */
public class PDFPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private ParcelFileDescriptor mFd;
    private PdfRenderer mRenderer;

    public PDFPagerAdapter(Context context, String pdfPath) {
        mContext = context;
        File file = pdfPath == null ? null : new File(pdfPath);
        if (file != null && !(file.isAbsolute() && file.exists())) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            mFd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mFd);
        } catch (Throwable e) {
            Log.e("PDFPagerAdapter", "cannot open " + file, e);
            close();
        }
    }

    @Override
    public int getCount() {
        return mRenderer == null ? 0 : mRenderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setAdjustViewBounds(true);
        Bitmap bitmap = render(position, container.getWidth());
        if (bitmap != null) iv.setImageBitmap(bitmap);
        container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return iv;
    }

    private synchronized Bitmap render(int position, int width) {
        if (mRenderer == null) return null;
        if (width <= 0) width = mContext.getResources().getDisplayMetrics().widthPixels;
        try (PdfRenderer.Page page = mRenderer.openPage(position)) {
            int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Throwable e) {
            Log.e("PDFPagerAdapter", "cannot render page " + position, e);
            return null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView iv = (ImageView) object;
        container.removeView(iv);
        Drawable d = iv.getDrawable();
        iv.setImageDrawable(null);
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            ((BitmapDrawable) d).getBitmap().recycle();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Closes the renderer and the file. */
    public synchronized void close() {
        try {
            if (mRenderer != null) mRenderer.close();
        } catch (Throwable ignored) {
        }
        mRenderer = null;
        try {
            if (mFd != null) mFd.close();
        } catch (Throwable ignored) {
        }
        mFd = null;
    }
}
