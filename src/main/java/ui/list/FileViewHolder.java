/*
 * Wraps the three-icon file row binding for ListAdapter mode 1. Unlike the other row holders, it
 * keeps no adapter reference.
 */
package ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageTextRowBinding;

public final class FileViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_FLAG = 0;

    public final ImageTextRowBinding binding;

    public FileViewHolder(ImageTextRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
