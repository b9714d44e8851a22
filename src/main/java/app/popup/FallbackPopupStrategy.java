/*
 * Supplies a popup that needs no database or config. buildPopup returns at once with labels of
 * type 4 and isSuccess 1, using the given message as title and the popup_open_documents string as
 * body. checkAvailable applies only the SDK and landscape checks, and show posts the labels to
 * Poster.MAIN as the document strategy does.
 */
package app.popup;

import com.zalvifen.focus.R;
import android.content.Context;

import com.zalvifen.focus.core.AllDocumentFocus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import poster.Poster;

import receiver.ShowLabelsRunnable;
import app.receiver.ToolbarLabels;

public final class FallbackPopupStrategy implements PopupStrategy {
    public final String message;

    public FallbackPopupStrategy(String message) {
        this.message = message;
    }

    @Override
    public final Object buildPopup(Context context, Continuation $completion) {
        // Type 4 is outside the 1 to 3 handled by createPopupData, so title and body are set here
        // directly.
        ToolbarLabels labels = new ToolbarLabels(4, 1);
        labels.title = message;
        labels.body = z.l_2.getString(
                context,
                R.string.popup_open_documents
        );
        return labels;
    }

    @Override
    public final void show(ToolbarLabels data, PopupCoroutineContinuation $completion) {
        Poster.post(
                Poster.MAIN,
                new ShowLabelsRunnable(data)
        );
    }

    /**
     * Throws when AllDocumentFocus.sdkReady is true or the orientation is landscape; unlike the
     * document strategy there is no enabled flag or daily quota check, and it never suspends.
     */
    public final Object checkAvailable(Context context, Continuation $completion) throws Exception {
        if (AllDocumentFocus.sdkReady) {
            throw new Exception(com.bumptech.glide.c_2.I(""));
        }
        if (2 == context.getResources().getConfiguration().orientation) {
            throw new Exception(com.bumptech.glide.c_2.I(""));
        }
        return Unit.INSTANCE;
    }
}
