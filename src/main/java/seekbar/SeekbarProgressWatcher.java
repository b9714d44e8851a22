/*
 * Forwards seek bar progress to a single-method listener, passing on only the changes the user
 * made.
 */
package seekbar;

import android.widget.SeekBar;

/** Hands the user's seek bar moves on to a SeekbarProgressListener. */
public final class SeekbarProgressWatcher implements SeekBar.OnSeekBarChangeListener {
    public final SeekbarProgressListener listener;

    public SeekbarProgressWatcher(SeekbarProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by setProgress in code carry fromUser false and are dropped, so updating
        // the bar from code never echoes back to the listener.
        if (fromUser) listener.onProgressChanged(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
