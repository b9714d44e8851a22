/*
 * Vertical scrollbar made by rotating a horizontal AppCompatSeekBar 90 degrees and drawing only
 * its thumb. onLayout places the bar itself so that its length spans this view's height, centered
 * across the width. The other methods hand progress, max and change callbacks to the seek bar, and
 * getSeekbarMax returns 100 when there is no bar.
 */
package com.zalvifen.focus.ui.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.zalvifen.focus.R;
import com.bumptech.glide.c_2;

import seekbar.SeekbarProgressListener;
import seekbar.SeekbarProgressWatcher;

import util.DensityUtils;

public final class CustomScrollbar extends FrameLayout {
    public final AppCompatSeekBar seekBar;

    public CustomScrollbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        AppCompatSeekBar seekBar = new AppCompatSeekBar(context, null);

        // Rotation turns about the bar's center, which is why onLayout centers the bar's box on
        // this view.
        seekBar.setRotation(90f);

        seekBar.setThumb(c_2.R(context, R.drawable.ic_slider_scroll));
        // With no progress drawable, only the thumb is visible.
        seekBar.setProgressDrawable(null);
        seekBar.setThumbOffset(0);
        seekBar.setVisibility(View.VISIBLE);

        // onLayout below positions the bar directly instead of using these params.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) DensityUtils.dpToPx(300f), ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        addView(seekBar, lp);
        this.seekBar = seekBar;
    }

    public final void setSeekbarProgressListener(SeekbarProgressListener seekbarCallback) {
        AppCompatSeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekbarProgressWatcher(seekbarCallback));
        }
    }

    public final int getSeekbarMax() {
        AppCompatSeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            return seekBar.getMax();
        }
        // 100 is also a SeekBar's default maximum.
        return 100;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int width = right - left;
        int height = bottom - top;

        AppCompatSeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            // The seek bar is rotated by 90 degrees, so its length spans the view's height
            int sideOffset = height / 2;
            // The bar gets a square box as wide as this view is tall, centered horizontally. For
            // example, width 40 and height 600 give left -280, right 320, top 0 and bottom 600.
            // After rotation, its length runs the full 600 pixels down the middle.
            int centerOffset = width / 2;
            seekBar.layout(centerOffset - sideOffset, 0, centerOffset + sideOffset, height);
            // Thumb offset is reset to half the view width on every layout, e.g. 20 for a width of
            // 40.
            seekBar.setThumbOffset(centerOffset);
        }
    }

    public final void setProgress(int progress) {
        AppCompatSeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    public final void setSeekbarMax(int max) {
        AppCompatSeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setMax(max);
        }
    }
}
