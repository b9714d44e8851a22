package app.compat.backnav;

import app.pdf2.PdfThumbnailAdapter;
import app.pdf3.PdfAnnotator;

/** Shows the thumbnails of a document once its renderer is open (kind 10): one item a page. */
public final class ThumbnailPostTask implements Runnable {
    public final int kind;
    public final PdfThumbnailAdapter adapter;
    public final PdfAnnotator renderer;

    public ThumbnailPostTask(int kind, PdfThumbnailAdapter adapter, PdfAnnotator renderer) {
        this.kind = kind;
        this.adapter = adapter;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        adapter.itemCount = renderer.pageCount;
        adapter.notifyDataSetChanged();
    }
}
