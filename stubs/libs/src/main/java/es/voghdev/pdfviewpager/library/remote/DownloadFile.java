// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library) written for this project.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    void download(String url, String destinationPath);

    /** Called on the main thread. */
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
