/*
 * Renders one page thumbnail into a PdfPageViewHolder and shows it. On the first run it clears the
 * image, allocates a fresh bitmap of the requested size and shows the progress bar. It then starts
 * PdfPageRenderTask on Dispatchers.IO with async and suspends on await. On resume it stores the
 * task's Boolean in renderCancelled and hides the progress bar. When that flag is false it shows
 * the bitmap, writes the 1-based page number and resizes the row to the bitmap size. The result
 * field carries state between runs: first the CoroutineScope passed to create, then the Deferred
 * of the render.
 */
package app.pdf2;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.ImageTextRowBinding;

import suspending.ContinuationImpl;

import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Deferred;
import coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.Job;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.Unit;

import kotlin.coroutines.Continuation;

public final class PdfPageRenderJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds the CoroutineScope passed to create until rendering starts, then the Deferred, so that
     * a resume can read the finished value.
     */
    public Object result;
    public final PdfPageViewHolder holder;
    public final Point size;
    public final int pageIndex;

    public PdfPageRenderJob(int i, Point point, PdfPageViewHolder pdfPageViewHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = pdfPageViewHolder;
        this.size = point;
        this.pageIndex = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Point point = this.size;
        PdfPageViewHolder pdfPageViewHolder = this.holder;
        PdfPageRenderJob pdfPageRenderJob = new PdfPageRenderJob(this.pageIndex, point, pdfPageViewHolder, continuation);
        // The scope is stored here because invokeSuspend needs it to start the async render.
        pdfPageRenderJob.result = obj;
        return pdfPageRenderJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfPageRenderJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Job job;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        int i10 = this.pageIndex;
        Point point = this.size;
        PdfPageViewHolder pdfPageViewHolder = this.holder;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(c_2.I(""));
            }
            // Resume after await: the Deferred was saved in result before suspending.
            job = (Job) this.result;
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.result;
            int i11 = PdfPageViewHolder.DEFAULT_STATE;
            AppCompatImageView appCompatImageView = pdfPageViewHolder.binding.iconPrimary;
            // The old image is cleared first so a recycled row does not show another page while
            // this one renders.
            appCompatImageView.setImageBitmap(null);
            appCompatImageView.invalidate();
            // Each render allocates a new ARGB_8888 bitmap at 4 bytes per pixel; a 200x280
            // thumbnail takes 224,000 bytes. The task draws into this field, so it must be set
            // before the task starts.
            pdfPageViewHolder.pageBitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
            ((ProgressBar) pdfPageViewHolder.binding.divider).setVisibility(0);
            PdfPageRenderTask pdfPageRenderTask = new PdfPageRenderTask(i10, point, pdfPageViewHolder, null);
            // Rendering runs on the IO dispatcher, while this coroutine continues on the holder's
            // scope after await.
            Deferred async$default = CoroutineUtils.async$default(coroutineScope, Dispatchers.IO, pdfPageRenderTask, 2);
            this.result = async$default;
            // The label is set before await so a resume takes the label 1 branch.
            this.label = 1;
            if (async$default.await(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            job = async$default;
        }
        // await has already returned, so getCompleted reads the finished Boolean; true means the
        // render threw.
        pdfPageViewHolder.renderCancelled = (Boolean) ((Deferred) job).getCompleted();
        ImageTextRowBinding imageTextRowBinding2 = pdfPageViewHolder.binding;
        ((ProgressBar) imageTextRowBinding2.divider).setVisibility(8);
        if (pdfPageViewHolder.renderCancelled) {
            return Unit.INSTANCE;
        }
        imageTextRowBinding2.iconPrimary.setImageBitmap(pdfPageViewHolder.pageBitmap);
        // Page indexes start at 0, so index 0 is labelled "1".
        imageTextRowBinding2.label.setText(String.valueOf(i10 + 1));
        View root = imageTextRowBinding2.root;
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // The row is sized to the bitmap's exact pixel dimensions.
        layoutParams.width = point.x;
        layoutParams.height = point.y;
        root.setLayoutParams(layoutParams);
        imageTextRowBinding2.root.invalidate();
        return Unit.INSTANCE;
    }
}
