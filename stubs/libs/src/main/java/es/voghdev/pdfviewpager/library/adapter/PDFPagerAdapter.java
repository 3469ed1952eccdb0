// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library) written for this project.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * One ImageView per page of a PDF, drawn with Apache PDFBox's PDFRenderer at the pager's width
 * into the page's Bitmap. pdfPath is an absolute path or a file name in the app's cache folder.
 * A file PDFBox can't read gives no pages; the failure is logged.
 */
public class PDFPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private PDDocument mDocument;
    private PDFRenderer mRenderer;

    public PDFPagerAdapter(Context context, String pdfPath) {
        mContext = context;
        File file = pdfPath == null ? null : new File(pdfPath);
        if (file != null && !(file.isAbsolute() && file.exists())) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        // Pages are read and drawn with Apache PDFBox and java.awt images, with headless mode
        // forced on. The library draws them with Android's PdfRenderer instead.
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            mDocument = Loader.loadPDF(file);
            mRenderer = new PDFRenderer(mDocument);
        } catch (IOException e) {
            Log.e("PDFPagerAdapter", "cannot open " + file, e);
            close();
        }
    }

    @Override
    public int getCount() {
        return mDocument == null ? 0 : mDocument.getNumberOfPages();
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

    /** The page drawn by PDFBox at this width (the screen's when 0), its pixels copied into a Bitmap. */
    private synchronized Bitmap render(int position, int width) {
        if (mRenderer == null) return null;
        if (width <= 0) width = mContext.getResources().getDisplayMetrics().widthPixels;
        PDRectangle box = mDocument.getPage(position).getCropBox();
        try {
            BufferedImage image = mRenderer.renderImage(position, width / Math.max(1f, box.getWidth()), ImageType.RGB);
            int w = image.getWidth(), h = image.getHeight();
            return Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
        } catch (IOException e) {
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

    /** Closes the document. */
    public synchronized void close() {
        try {
            if (mDocument != null) mDocument.close();
        } catch (IOException e) {
            Log.e("PDFPagerAdapter", "cannot close the document", e);
        }
        mDocument = null;
        mRenderer = null;
    }
}
