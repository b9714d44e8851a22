/*
 * View holder for a file row that applies the list's selection state to the row's icon, label and
 * checkbox.
 */
package app.list;

import com.zalvifen.focus.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FileItemBinding;

// --------------------
// فئة ItemViewHolder تمثل حاوية العرض لكل عنصر في القائمة
// وتربط حالة التحديد بالواجهة
// --------------------
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ListState state;
    public final FileItemBinding binding;

    /**
     * The binding's root view becomes the holder's item view.
     */
    public ItemViewHolder(ListState state, FileItemBinding binding) {

        super(binding.root);
        this.state = state;
        this.binding = binding;
    }


    // ------------------------------------------------
    // تحديث حالة التحديد للعنصر (ViewBinding)
    // ------------------------------------------------
    public void updateSelection(boolean isSelected) {
        // In selection mode the icon is a check selector whose selected state shows whether the
        // item is chosen, and the label reads select. Outside selection mode the icon and label
        // show more.
        binding.icon.setImageResource(state.selectionMode
                ? R.drawable.ic_check_selector
                : R.drawable.ic_item_more);
        binding.icon.setSelected(isSelected);
        ((android.widget.TextView) binding.root.findViewById(com.zalvifen.focus.R.id.word_file_item_icon)).setText(state.selectionMode ? com.zalvifen.focus.R.string.label_select : com.zalvifen.focus.R.string.label_more);

        // The checkbox shows only outside selection mode, and only when showCheckbox is on.
        binding.checkBox.setVisibility(!state.selectionMode && state.showCheckbox ? View.VISIBLE : View.GONE);
    }
}
