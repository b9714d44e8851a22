/*
 * Builds a new PDF with one page per image path, each page of the requested size holding its image
 * scaled to fit, centred and turned by the image's orientation. invokeSuspend never suspends; it
 * does all the work at once, then stores the document and its page count on the annotator and
 * returns it. Each iteration fills the document's shared contents buffer and resources dictionary,
 * adds the page, then resets both so the next page starts empty.
 */
package app.pdf3;

import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import kotlin.coroutines.Continuation;

import app.GlobalContext;

import com.artifex.mupdf.fitz.Buffer;
import com.artifex.mupdf.fitz.Image;
import com.artifex.mupdf.fitz.PDFObject;
import com.artifex.mupdf.fitz.Rect;
import com.bumptech.glide.c_2;

import coroutines.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import lang.Unit;

import pages.PageSize;

import kotlinx.coroutines.CoroutineScope;
import scope.CoroutineUtils;

public final class ImagesToPdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PdfAnnotator annotator;

    public final List imagePaths;

    public final PageSize pageSize;

    public ImagesToPdfCoroutine(PdfAnnotator pdfAnnotator, List list, PageSize pageSize, Continuation continuation) {
        super(2, continuation);
        this.annotator = pdfAnnotator;
        this.imagePaths = list;
        this.pageSize = pageSize;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImagesToPdfCoroutine(this.annotator, this.imagePaths, this.pageSize, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImagesToPdfCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        PdfAnnotator pdfAnnotator = this.annotator;
        pdfAnnotator.getClass();
        PdfWriterDocument pdfWriterDocument = new PdfWriterDocument();
        PageSize pageSize = this.pageSize;
        float width = pageSize.width;
        GlobalContext companion = GlobalContext.INSTANCE;
        companion.getClass();
        // applyDimension unit 5 is TypedValue.COMPLEX_UNIT_MM, so the page size is read as
        // millimetres and converted to pixels with the display metrics. These pixel values become
        // the page box.
        float pageWidth = TypedValue.applyDimension(5, width, GlobalContext.getApplication().getResources().getDisplayMetrics());
        companion.getClass();
        DisplayMetrics displayMetrics = GlobalContext.getApplication().getResources().getDisplayMetrics();
        float pageHeight = TypedValue.applyDimension(5, pageSize.height, displayMetrics);
        List list = this.imagePaths;
        // A null path list yields an empty document with zero pages.
        if (list != null) {
            for (String path : (List<String>) list) {
                Image image = new Image(path);
                PDFObject addImage = pdfWriterDocument.addImage(image);
                addImage.put(c_2.I(""), pdfWriterDocument.newName(c_2.I("")));
                // resources is created lazily for each page and cleared at the end of the
                // iteration, so each page's dictionary carries only that page's image.
                if (pdfWriterDocument.resources == null) {
                    pdfWriterDocument.resources = pdfWriterDocument.newDictionary();
                }
                PDFObject pdfObject = pdfWriterDocument.resources;
                if (pdfObject != null) {
                    pdfObject.put(c_2.I(""), addImage);
                }
                int orientation = image.getOrientation();
                boolean rotated = true;
                // Orientations 2 and 4 are drawn turned a quarter turn, so the image's height is
                // fitted against the page width and its width against the page height.
                if (!(orientation == 2 || orientation == 4)) {
                    rotated = false;
                }
                // The smaller ratio keeps the whole image on the page. For a 200x300 page and a
                // 600x400 image, unrotated: min(200/600, 300/400) = 0.333, giving 200x133.3 at
                // offset (0, 83.3). With orientation 2: min(200/400, 300/600) = 0.5, giving
                // 300x200, which fits once turned.
                float scale = Math.min(pageWidth / (rotated ? image.getHeight() : image.getWidth()),
                        pageHeight / (rotated ? image.getWidth() : image.getHeight()));
                float scaledWidth = image.getWidth() * scale;
                float scaledHeight = image.getHeight() * scale;
                float offsetX = (pageWidth - scaledWidth) / 2.0f;
                float offsetY = (pageHeight - scaledHeight) / 2.0f;
                RectF rectF = new RectF(offsetX, offsetY, offsetX + scaledWidth, offsetY + scaledHeight);
                BigDecimal formatDecimal = PdfWriterDocument.formatDecimal(rectF.width());
                BigDecimal formatDecimal2 = PdfWriterDocument.formatDecimal(rectF.height());
                int orientation2 = image.getOrientation();
                double d = 0.0d;
                // Orientations 2, 3 and 4 map to 270, 180 and 90 degrees; any other value is drawn
                // unrotated.
                if (orientation2 == 2) {
                    d = 270.0d;
                } else if (orientation2 == 3) {
                    d = 180.0d;
                } else if (orientation2 == 4) {
                    d = 90.0d;
                }
                int orientation3 = image.getOrientation();
                float left;
                // The rotation has no translation part, so for turned images the offset is
                // computed in the rotated frame. It uses the page dimension that ends up along
                // that axis and goes negative where the turn flips the axis. Unrotated images use
                // the centred rect's corner.
                if (orientation3 == 2) {
                    left = (pageHeight - rectF.width()) / 2.0f;
                } else if (orientation3 == 3) {
                    left = -rectF.width() - (pageWidth - rectF.width()) / 2.0f;
                } else if (orientation3 == 4) {
                    left = -rectF.width() - (pageHeight - rectF.width()) / 2.0f;
                } else {
                    left = rectF.left;
                }
                BigDecimal formatDecimal3 = PdfWriterDocument.formatDecimal(left);
                int orientation4 = image.getOrientation();
                float top;
                if (orientation4 == 2) {
                    top = -rectF.height() - (pageWidth - rectF.height()) / 2.0f;
                } else if (orientation4 == 3) {
                    top = -rectF.height() - (pageHeight - rectF.height()) / 2.0f;
                } else if (orientation4 == 4) {
                    top = (pageWidth - rectF.height()) / 2.0f;
                } else {
                    top = rectF.top;
                }
                BigDecimal formatDecimal4 = PdfWriterDocument.formatDecimal(top);
                String translation = c_2.I("") + formatDecimal3 + " " + formatDecimal4 + c_2.I("");
                double radians = Math.toRadians(d);
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                // Matrix entries cos, -sin, sin and cos for the chosen angle, each printed with
                // six decimals by formatDecimal.
                String rotation = PdfWriterDocument.formatDecimal(cos) + " " + PdfWriterDocument.formatDecimal(-sin) + " " + PdfWriterDocument.formatDecimal(sin) + " " + PdfWriterDocument.formatDecimal(cos) + c_2.I("");
                String scaling = formatDecimal + c_2.I("") + formatDecimal2 + c_2.I("");
                pdfWriterDocument.contents.writeLine(c_2.I("") + rotation + " " + translation + " " + scaling + c_2.I(""));
                PDFObject newDictionary = pdfWriterDocument.newDictionary();
                newDictionary.put(c_2.I(""), pdfWriterDocument.resources);
                Buffer buffer = pdfWriterDocument.contents;
                // The page box spans 0,0 to the page's pixel size with rotation 0. The page uses
                // the shared contents buffer and a new dictionary that wraps resources.
                PDFObject addPage = pdfWriterDocument.addPage(new Rect(0.0f, 0.0f, pageWidth, pageHeight), 0, newDictionary, buffer);
                c_2.I("");
                c_2.I("");
                Objects.toString(newDictionary);
                Objects.toString(buffer);
                // Index -1 appends the page after the existing ones, so pages follow the order of
                // imagePaths.
                pdfWriterDocument.insertPage(-1, addPage);
                // A fresh buffer and a destroyed, nulled resources dictionary stop the next page
                // from inheriting this page's drawing and image.
                pdfWriterDocument.contents = new Buffer();
                PDFObject pdfObject2 = pdfWriterDocument.resources;
                if (pdfObject2 != null) {
                    pdfObject2.destroy();
                }
                pdfWriterDocument.resources = null;
            }
        }
        pdfAnnotator.document = pdfWriterDocument;
        pdfAnnotator.pageCount = pdfWriterDocument.countPages();
        return pdfAnnotator;
    }
}
