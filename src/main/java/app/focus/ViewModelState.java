/*
 * A g1_2 subclass holding a fixed label string and an entries list that starts empty and can be
 * changed.
 */
package app.focus;

import androidx.lifecycle.g1_2;

import java.util.ArrayList;

public final class ViewModelState extends g1_2 {
    public final String label = com.bumptech.glide.c_2.I("");
    public final ArrayList entries = new ArrayList<>();
}
