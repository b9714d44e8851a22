/*
 * Keeps a SelectionMode, a page index, a loaded flag and a files state flow that starts at null,
 * and builds the Intent for PDFReaderPageAct. createIntent gets its Intent from c_2.D for that
 * activity class. It then passes that Intent to c_2.d with two pairs, the record under one key and
 * a string under another, and returns it.
 */
package app.pageselect.jobs;

import android.content.Intent;

import androidx.lifecycle.g1_2;

import app.data.ParcelableRecord;
import app.select.SelectionMode;
import kotlinx.coroutines.flow.MutableStateFlow;
import state.MutableStateFactory;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;
import com.bumptech.glide.c_2;

import kotlin.Pair;

public final class PdfReaderLauncher extends g1_2 {
    public SelectionMode state = SelectionMode.DEFAULT;
    public int pageIndex;
    public boolean isLoaded;
    public final MutableStateFlow files = MutableStateFactory.create((Object) null);

    public static Intent createIntent(ParcelableRecord record) {
        Intent intent = c_2.D(PDFReaderPageAct.class);
        Pair[] pairs = new Pair[2];
        String key = c_2.I("");
        pairs[0] = new Pair(key, record);
        String key1 = c_2.I("");
        String key2 = c_2.I("");
        pairs[1] = new Pair(key1, key2);
        c_2.d(intent, pairs);
        return intent;
    }

    /**
     * Instance shortcut that returns exactly what createIntent builds for the same record.
     */
    public final Intent create(ParcelableRecord record) {
        return createIntent(record);
    }
}
