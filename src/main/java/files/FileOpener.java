package files;

import android.content.Intent;

import com.bumptech.glide.c_2;
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import app.data.MimeTypes;
import app.data.ParcelableRecord;
import kotlin.Pair;

/** Opens a document of a list: the PDF reader for a PDF, the office / image viewer for the others. */
public final class FileOpener {
    private static final FileOpener instance = new FileOpener();

    public static FileOpener getInstance() {
        return instance;
    }

    /** The intent that opens [record], with the record, where it was opened from and its type, as the splash hands them. */
    public Intent createOpenRequest(ParcelableRecord record, String source) {
        Intent intent = c_2.D(record.fileType() == 1 ? PDFReaderPageAct.class : OfficeViewePageAct.class);
        return c_2.d(intent, new Pair[]{new Pair(c_2.I(""), record), new Pair(c_2.I(""), source),
                new Pair(c_2.I(""), MimeTypes.INSTANCE.validate(record.fileType()))});
    }
}
