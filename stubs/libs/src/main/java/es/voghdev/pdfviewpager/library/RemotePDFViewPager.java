// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library) written for this project.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;

import java.io.File;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;

/**
 * A ViewPager that, when made, downloads the PDF at url to the app's cache folder under the URL's
 * last path segment (the name PDFPagerAdapter(context, name) opens) and reports to the listener.
 * Show the pages by setting a PDFPagerAdapter once onSuccess comes.
 */
public class RemotePDFViewPager extends ViewPager {
    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        String name = pdfUrl == null ? "" : pdfUrl.substring(pdfUrl.lastIndexOf('/') + 1);
        File dest = new File(context.getCacheDir(), name);
        new DownloadFileUrlConnectionImpl(listener).download(pdfUrl, dest.getAbsolutePath());
    }
}
