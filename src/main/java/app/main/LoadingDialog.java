package app.main;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The progress dialog the main screen shows while it reloads its content. */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
