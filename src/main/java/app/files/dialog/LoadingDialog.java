package app.files.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function0;

/** The progress sheet shown while a page's ad loads; when it goes away it runs [listener]. */
public final class LoadingDialog extends BottomSheetDialogFragment {
    public Function0 listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.invoke();
        }
    }

    /** Takes the sheet away (as when its wait timed out). */
    public void hide() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
