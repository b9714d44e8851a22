/*
 * Ink annotation that holds its strokes as lists of points, with a fixed type code of 15 and the
 * strike colour.
 */
package app.markup;

import com.zalvifen.focus.R;
import com.zalvifen.focus.core.AllDocumentFocus;
import com.artifex.mupdf.fitz.Point;

import app.core.AppContext;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import z.l_2;

public final class InkAnnotation implements Annotation {
    public final List strokes;
    public final float scale;

    public InkAnnotation(float scale, ArrayList arrayList) {
        this.strokes = arrayList;
        this.scale = scale;
    }

    @Override
    public final float getBorderWidth() {
        // Dividing by scale converts the on-screen width into page units: if 1.5 dp is 3 px and
        // scale is 2, the width is 1.5.
        return DensityUtils.dpToPx(1.5f) / this.scale;
    }

    @Override
    public final float[] getColor() {
        AllDocumentFocus.companion.getClass();
        return com.bumptech.glide.c_2.r(l_2.getColor(AppContext.get(), R.color.annotation_strike));
    }

    @Override
    public final int type() {
        return 15;
    }

    @Override
    public final Object values() {
        // Each stroke collection becomes one Point array, giving one row per stroke; a null stroke
        // list yields null rather than an empty array.
        Point[][] points = null;
        List list = this.strokes;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((Collection) it.next()).toArray(new Point[0]));
            }
            points = (Point[][]) arrayList.toArray(new Point[0][0]);
        }
        return points;
    }
}
