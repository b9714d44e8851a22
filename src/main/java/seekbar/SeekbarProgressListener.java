package seekbar;

/** A scrollbar moved by the user to a new position. */
public interface SeekbarProgressListener {
    void onProgressChanged(int progress);
}
