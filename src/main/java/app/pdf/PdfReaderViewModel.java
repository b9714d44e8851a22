/*
 * Holds reader screen state: a source label, the open file path, a mode number, several flags and
 * two state flows, one of which holds the current ParcelableRecord. Parameter maps for ad and
 * analytics calls are built from this state, and trackEvent forwards an event name with an
 * optional one-entry map to AdDisplayer.show. Several getters are aliases that return the same
 * field. The EXTRA_ strings are filled once by the static initializer.
 */
package app.pdf;

import android.text.TextUtils;

import androidx.lifecycle.g1_2;

import com.bumptech.glide.c_2;

import java.util.LinkedHashMap;

import ads.AdDisplayer;
import m4.AdConfig2;
import collections.MapUtils;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.data.ParcelableRecord;
import state.MutableStateFactory;

public final class PdfReaderViewModel extends g1_2 {
    public static String EXTRA_FROM;
    public static String EXTRA_JOB_FLAG;
    public static String EXTRA_PDF_FILE;
    public static String EXTRA_PDF_URI;
    /**
     * Starts as null, so getCurrentAd and its aliases return null until some caller sets a record.
     */
    public final MutableStateFlow adFlow = MutableStateFactory.create((Object) null);
    public boolean adLoaded;
    public String from = c_2.I("");
    /**
     * Default 3; only the value 1 counts as single mode in isSingleMode and therefore in
     * buildBaseParams.
     */
    public int mode = 3;
    public String pdfPath = "";
    public final String pdfUri = c_2.I("");
    public boolean resultPending;
    public boolean isDialogShowing;
    public boolean isEditMode;
    public final MutableStateFlow statusFlow = MutableStateFactory.create((Object) null);

    static {
        // These literals are overwritten a few lines below by the c_2.I results, so the final
        // values of the EXTRA_ fields are the latter.
        EXTRA_JOB_FLAG = "extra_job_flag";
        EXTRA_PDF_FILE = "extra_pdf_file";
        EXTRA_PDF_URI = "extra_pdf_uri";
        EXTRA_FROM = "extra_from";
        EXTRA_JOB_FLAG = c_2.I("");
        EXTRA_PDF_FILE = c_2.I("");
        EXTRA_PDF_URI = c_2.I("");
        c_2.I("");
        c_2.I("");
        c_2.I("");
        EXTRA_FROM = c_2.I("");
        c_2.I("");
        c_2.I("");
    }

    public final ParcelableRecord getCurrentAd() {
        return (ParcelableRecord) this.adFlow.getValue();
    }

    /** Set when the file came as a content Uri (no edit bar then). */
    public final boolean isLoaded() {
        return adLoaded;
    }

    public final ParcelableRecord getCurrentRecord() {
        return getCurrentAd();
    }

    public final ParcelableRecord currentRecord() {
        return getCurrentAd();
    }

    public final MutableStateFlow getRecordFlow() {
        return adFlow;
    }

    public final MutableStateFlow getUriFlow() {
        return statusFlow;
    }

    public final String getAnalytics() {
        return from;
    }

    public final String getLogLabel() {
        return from;
    }

    public static void trackEvent(String str, String str2) {
        AdConfig2 config;
        LinkedHashMap linkedHashMap;
        int i;
        // TextUtils.isEmpty is true for both null and "", and then no config, no map and 14 are
        // passed; otherwise AdConfig2.DEFAULT, a one-entry map holding str2 under a fixed key, and
        // 8.
        if (TextUtils.isEmpty(str2)) {
            config = null;
            linkedHashMap = null;
            i = 14;
        } else {
            config = AdConfig2.DEFAULT;
            linkedHashMap = MapUtils.mapOf(new Pair(c_2.I(""), str2));
            i = 8;
        }
        AdDisplayer.show(str, config, linkedHashMap, i);
    }

    public final boolean isSingleMode() {
        return this.mode == 1;
    }

    public final LinkedHashMap buildParams() {
        // Two entries: pdfPath, read at call time, and the fixed pdfUri.
        return MapUtils.mapOf(new Pair(c_2.I(""), this.pdfPath), new Pair(c_2.I(""), this.pdfUri));
    }

    /** The ad parameters of the reader's opening placement. */
    public final LinkedHashMap isOpenLoaderEnabled() {
        return buildBaseParams();
    }

    /** The ad parameters of the reader's exit placement. */
    public final LinkedHashMap isExitLoaderEnabled() {
        return buildParams();
    }

    public final LinkedHashMap buildBaseParams() {
        String key = c_2.I("");
        // The first argument is chosen only when mode is 1, so the default mode 3 takes the
        // second.
        String value = c_2.I(isSingleMode() ? "" : "");
        return MapUtils.mapOf(new Pair(key, value));
    }
}
