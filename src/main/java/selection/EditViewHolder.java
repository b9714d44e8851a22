package selection;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RowWithEditBinding;

/** A settings row with an edit/switch icon in the list adapter. */
public final class EditViewHolder extends RecyclerView.ViewHolder {
    public final RowWithEditBinding binding;

    public EditViewHolder(RowWithEditBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
