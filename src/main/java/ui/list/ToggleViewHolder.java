package ui.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageTwoTextBinding;

public final class ToggleViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_FLAG = 0;

    public final ImageTwoTextBinding binding;
    public final ListAdapter adapter;

    public ToggleViewHolder(ListAdapter adapter, ImageTwoTextBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
