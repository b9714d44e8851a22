// Stands in for the wxiwei office engine's listener for a finished openFile (the engine is not served).
package com.wxiwei.office.macro;

/** Told on the main thread when the document is shown. */
public interface OpenFileFinishListener {
    void openFileFinish();
}
