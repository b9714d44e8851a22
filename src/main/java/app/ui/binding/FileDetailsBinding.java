/*
 * Holds the root, two buttons, the nested file info card binding and a footer text of the file
 * details dialog, all passed in ready-made through the constructor; nothing here inflates or looks
 * up views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import base.ViewBindingBase;

/** View binding of the file details dialog (dialog_file_details). */
public final class FileDetailsBinding
implements ViewBindingBase {
    public final LinearLayout root;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final FileInfoBinding info;
    public final AppCompatTextView footerText;

    /**
     * Arguments map in order to root, firstButton, secondButton, info and footerText, so swapping
     * the two buttons here swaps what callers receive.
     */
    public FileDetailsBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, FileInfoBinding fileInfoBinding, AppCompatTextView appCompatTextView) {
        this.root = linearLayout;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.info = fileInfoBinding;
        this.footerText = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
