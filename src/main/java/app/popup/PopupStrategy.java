/*
 * Shared by the document and fallback popups: buildPopup yields ToolbarLabels or the suspension
 * marker and may throw when no popup applies, and show displays the labels.
 */
package app.popup;

import android.content.Context;

import kotlin.coroutines.Continuation;

import app.receiver.ToolbarLabels;

public interface PopupStrategy {

    Object buildPopup(Context context, Continuation continuation) throws Exception;

    void show(ToolbarLabels labels, PopupCoroutineContinuation continuation);
}
