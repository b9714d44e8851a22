/*
 * Gives RecyclerView items padding in vertical lists and vertical grids. getItemOffsets checks the
 * layout manager and span count, then either uses setLinearOffsets for a single column or splits
 * the horizontal gaps by column. Side edges get spacingStart and spacingEnd, gaps between columns
 * are split in half, and rows after the first get spacingVertical on top.
 */
package app.docs;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacingVertical;
    public final int spacingStart;
    public final int spacingEnd;
    public final int spacingCenter;

    public final int firstRowTop;
    public final int lastRowBottom;

    public SpacingItemDecoration(int spacingVertical, int spacingStart, int spacingEnd, int spacingCenter) {

        this.spacingVertical = spacingVertical;
        this.spacingStart = spacingStart;
        this.spacingEnd = spacingEnd;
        this.spacingCenter = spacingCenter;

        // Both are fixed at 0, so the first row has no top gap and the last row has no bottom gap.
        this.firstRowTop = 0;
        this.lastRowBottom = 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();

        // Without an adapter the count is Integer.MAX_VALUE, so no item meets the last-row test.
        int itemCount = adapter != null ? adapter.getItemCount() : Integer.MAX_VALUE;
        RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
        int position = childViewHolder != null ? childViewHolder.getAbsoluteAdapterPosition() : -1;

        if (!(layoutManager instanceof GridLayoutManager)) {
            if (layoutManager instanceof LinearLayoutManager) {

                // Orientation 1 is vertical. Horizontal linear lists and other layout managers
                // keep the offsets left by super.
                if (((LinearLayoutManager) layoutManager).getOrientation() == 1) {
                    setLinearOffsets(outRect, itemCount, position);
                }
            }
            return;
        }

        GridLayoutManager manager = (GridLayoutManager) layoutManager;

        // الشبكة الأفقية لا تحصل على أي إزاحة
        if (manager.getOrientation() != 1) {
            return;
        }
        int spanCount = manager.getSpanCount();

        if (spanCount == 1) {
            setLinearOffsets(outRect, itemCount, position);
            return;
        }

        if (spanCount == 2) {

            // Even positions form the left column. With spacingCenter 16, position 4 gets 8 on its
            // right and position 5 gets 8 on its left, which makes a 16 gap.
            if (position % spanCount == 0) {
                outRect.left = this.spacingStart;
                outRect.right = this.spacingCenter / 2;
            } else {
                outRect.left = this.spacingCenter / 2;
                outRect.right = this.spacingEnd;
            }

            int top = position <= spanCount - 1 ? this.firstRowTop : this.spacingVertical;
            // With 2 spans and 5 items, positions 3 and 4 get lastRowBottom because 3+2 and 4+2
            // reach 5.
            int bottom = position + spanCount >= itemCount ? this.lastRowBottom : 0;

            outRect.top = top;
            outRect.bottom = bottom;

        } else if (spanCount >= 3) {

            if (position % spanCount == 0) {
                outRect.left = this.spacingStart;
                outRect.right = this.spacingCenter / 2;
            } else if ((position - (spanCount - 1)) % spanCount == 0) {
                outRect.left = this.spacingCenter / 2;
                outRect.right = this.spacingEnd;
            } else {
                outRect.left = this.spacingCenter / 2;
                outRect.right = this.spacingCenter / 2;
            }

            int top = position <= spanCount - 1 ? this.firstRowTop : this.spacingVertical;
            int bottom = position + spanCount >= itemCount ? this.lastRowBottom : 0;

            outRect.top = top;
            outRect.bottom = bottom;
        }
    }

    public final void setLinearOffsets(Rect rect, int i, int i2) {

        // Parameters are the item count, then the position. The first item takes firstRowTop and
        // every other item takes spacingVertical; only the last item takes lastRowBottom.
        rect.set(this.spacingStart, 0, this.spacingEnd, 0);
        rect.top = i2 == 0 ? this.firstRowTop : this.spacingVertical;
        rect.bottom = i2 == i - 1 ? this.lastRowBottom : 0;
    }
}
