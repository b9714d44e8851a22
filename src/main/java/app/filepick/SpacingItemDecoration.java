/*
 * Sets the spacing for each item of the category grid by adapter position, converting dp to pixels
 * through DensityUtils. Position 0 gets 18 dp on both sides. Positions 1 and 2 get 13 dp above, 18
 * dp on their outer side and 6 dp on the side they share. Positions 3 to 6 get only 13 dp above,
 * and any later position keeps the zero offsets set by the superclass.
 */
package app.filepick;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        recyclerView.getClass();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // A view with no holder, or with no adapter position yet, yields -1 and gets no offsets
        // beyond the default.
        int position = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        if (position != -1) {
            float f = 6.0f;
            switch (position) {
                case 0:
                    rect.set((int) DensityUtils.dpToPx(18.0f), 0, (int) DensityUtils.dpToPx(18.0f), 0);
                    return;
                case 1:
                    rect.set((int) DensityUtils.dpToPx(18.0f), (int) DensityUtils.dpToPx(13.0f), (int) DensityUtils.dpToPx(6.0f), 0);
                    return;
                case 2:
                    rect.set((int) DensityUtils.dpToPx(f), (int) DensityUtils.dpToPx(13.0f), (int) DensityUtils.dpToPx(18.0f), 0);
                    return;
                case 3:
                case 4:
                case 5:
                case 6:
                    rect.set(0, (int) DensityUtils.dpToPx(13.0f), 0, 0);
                    return;
                default:
                    return;
            }
        }
    }
}
