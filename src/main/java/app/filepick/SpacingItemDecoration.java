package app.filepick;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.q1_2;
import androidx.recyclerview.widget.t1_2;

import utils.DensityUtils;

public final class SpacingItemDecoration extends a1_2 {
    @Override
    public final void e(Rect rect, View view, RecyclerView recyclerView, q1_2 state) {
        super.e(rect, view, recyclerView, state);
        recyclerView.getClass();
        t1_2 holder = RecyclerView.J(view);
        int position = holder != null ? holder.c() : -1;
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
