/*
 * Password field built from the view_password layout: an edit text plus an eye toggle. The
 * toggle's selected state starts from passwordVisible, and its clicks go to a ClickDispatcher
 * given this view and code 8. Text access and change listening go straight to the edit text.
 */
package com.zalvifen.focus.ui.view.exittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.v2_2;

import com.zalvifen.focus.R;

import app.events.ClickDispatcher;

import kotlin.jvm.functions.Function1;

public final class PasswordView extends FrameLayout {
    public static final int STABILITY = 0;
    public boolean passwordVisible = false;
    public final AppCompatEditText passwordInput;
    public final AppCompatImageView visibilityToggle;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflated without attaching, so the addView call below is what puts the layout into this
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_password, this, false);

        passwordInput = view.findViewById(R.id.edt_password);
        visibilityToggle = view.findViewById(R.id.iv_eye_toggle);
        visibilityToggle.setSelected(passwordVisible);
        visibilityToggle.setOnClickListener(new ClickDispatcher(this, 8));


        addView(view);
    }

    public final void setDoAfterTextChanged(Function1 callback) {
        // Each call adds another watcher, and earlier ones stay registered.
        passwordInput.addTextChangedListener(new v2_2(callback, 4));
    }

    public final AppCompatEditText getEditText() {
        return passwordInput;
    }

    public final String getPasswordText() {
        // String.valueOf turns a null Editable into the text "null", not an empty string.
        return String.valueOf(passwordInput.getText());
    }

    public final void setPasswordText(String text) {
        passwordInput.setText(text);
    }

}
