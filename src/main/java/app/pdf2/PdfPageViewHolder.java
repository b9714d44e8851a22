/*
 * Row holder for one PDF page thumbnail. It owns the row binding, the PdfAnnotator that draws
 * pages, the bitmap of the current render, a coroutine scope on the main dispatcher, the current
 * render Job and a flag for the last render's outcome. bindPage updates the selection highlight
 * and starts a new PdfPageRenderJob. It cancels the previous job first, so only the latest render
 * goes on to update the row.
 */
package app.pdf2;

import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf3.PdfAnnotator;
import app.ui.binding.ImageTextRowBinding;

import scopes.LazyKt;

import kotlinx.coroutines.Job;
import coroutines.CoroutineUtils;
import coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;
import dispatch.MainDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PdfPageViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_STATE = 0;
    public final ImageTextRowBinding binding;
    /**
     * Draws pages into pageBitmap when PdfPageRenderTask runs.
     */
    public final PdfAnnotator pageInfo;
    /**
     * Replaced by a new bitmap at the start of each render.
     */
    public Bitmap pageBitmap;
    /**
     * Built on MainDispatcher so that the view updates in PdfPageRenderJob run on the UI thread.
     */
    public final CoroutineScope scope;
    public Job renderJob;
    /**
     * Set from the render task's result: true when the last render threw, in which case the bitmap
     * is not shown.
     */
    public boolean renderCancelled;

    public PdfPageViewHolder(ImageTextRowBinding imageTextRowBinding, PdfAnnotator pdfAnnotator) {
        super(imageTextRowBinding.root);
        this.binding = imageTextRowBinding;
        this.pageInfo = pdfAnnotator;
        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        this.scope = LazyKt.createScope(MainDispatcher.INSTANCE);
    }

    public final void bindPage(Point point, int i, int i10) {
        boolean z10;
        // The row is selected only when the page index equals the current position; for example, 3
        // and 3 select it, while 3 and 5 do not.
        if (i == i10) {
            z10 = true;
        } else {
            z10 = false;
        }
        ImageTextRowBinding imageTextRowBinding = this.binding;
        imageTextRowBinding.getLayout().setSelected(z10);
        imageTextRowBinding.iconSecondary.setSelected(z10);
        Job coroutineJob = this.renderJob;
        if (coroutineJob != null) {
            // Cancelling first keeps a slower, older render from writing into this row after it
            // has been rebound.
            CoroutineUtils.cancel(coroutineJob);
        }
        PdfPageRenderJob pdfPageRenderJob = new PdfPageRenderJob(i, point, this, null);
        this.renderJob = CoroutineUtils.launch$default(this.scope, null, pdfPageRenderJob, 3);
    }

    /**
     * Delegates to bindPage, so it also restarts rendering.
     */
    public final void applyThumbnailSize(Point point, int i, int i10) {
        bindPage(point, i, i10);
    }

    public final ImageTextRowBinding getItemBinding() {
        return binding;
    }

    /**
     * Returns the flag set from the last render's outcome, which is true when that render threw.
     */
    public final boolean isRendered() {
        return renderCancelled;
    }

    public final void setRendered(boolean rendered) {
        renderCancelled = rendered;
    }

    public final CoroutineScope getRenderScope() {
        return scope;
    }

    public final Bitmap getBitmap() {
        return pageBitmap;
    }
}
