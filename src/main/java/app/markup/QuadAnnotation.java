/*
 * Annotation over a list of Rect items whose kind picks the markup. Kind 0 gives the highlight
 * colour, no border and type 8; kind 1 gives the strike colour, a 1.5 dp border and type 11; any
 * other kind gives the accent colour, a 1.5 dp border and type 9. Items are converted to Quads for
 * values, and setItems caps the stored count at kind.
 */
package app.markup;

import com.zalvifen.focus.R;
import com.zalvifen.focus.core.AllDocumentFocus;
import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.fitz.Rect;

import app.core.AppContext;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import z.l_2;

public final class QuadAnnotation implements Annotation {
    // Selects color, width and type; setItems also uses it as the item limit
    public int kind;

    public final List items;

    public QuadAnnotation() {
        items = new ArrayList();
        // Kind 128 falls in the default branch and also allows up to 128 items.
        kind = 128;
    }

    @Override
    public float[] getColor() {
        switch (kind) {
            case 0:
                AllDocumentFocus.companion.getClass();
                return toColorArray(l_2.getColor(AppContext.get(), R.color.annotation_highlight));
            case 1:
                AllDocumentFocus.companion.getClass();
                return toColorArray(l_2.getColor(AppContext.get(), R.color.annotation_strike));
            default:
                AllDocumentFocus.companion.getClass();
                return toColorArray(l_2.getColor(AppContext.get(), R.color.accent));
        }
    }

    @Override
    public float getBorderWidth() {
        switch (kind) {
            case 1: return DensityUtils.dpToPx(1.5f);
            case 0: return 0.0f;
            default: return DensityUtils.dpToPx(1.5f);
        }
    }

    public float[] toColorArray(int color) {
        switch (kind) {
            case 1: return com.bumptech.glide.c_2.r(color);
            case 0:
                return com.bumptech.glide.c_2.r(color);
            default:
                return com.bumptech.glide.c_2.r(color);
        }
    }

    /**
     * Returns a read-only snapshot, so later setItems calls do not change a list that was already
     * handed out.
     */
    public synchronized List getItems() {
        return Collections.unmodifiableList(new ArrayList(items));
    }

    /**
     * True only when the items already exceed kind; for example, kind 128 with 129 items gives
     * true, while equal counts give false.
     */
    public boolean isWithinLimit() {
        return kind < items.size();
    }

    /**
     * Clears and then refills under the instance lock; with kind 2 and five rects, only the first
     * two are kept. It returns addAll's result, so an empty input gives false.
     */
    public synchronized boolean setItems(List list) {
        items.clear();
        int size = list.size();
        if (size > kind) {
            return items.addAll(list.subList(0, kind));
        }
        List list2 = this.items;
        return list2.addAll(list);
    }

    public Quad[] toQuads() {
        Quad[] quads = null;
        switch (kind) {
            case 1:
            case 0:
            default:
                List list = this.items;
                if (list != null) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(new Quad((Rect) it.next()));
                    }
                    quads = (Quad[]) arrayList.toArray(new Quad[0]);
                }
                break;
        }
        return quads;
    }

    @Override
    public int type() {
        switch (kind) {
            case 1:
                return 11;
            case 0:
                return 8;
            default:
                return 9;
        }
    }

    @Override
    public Object values() {
        switch (kind) {
            case 1:
            case 0:
            default:
                return toQuads();
        }
    }

    /**
     * This constructor leaves kind at 0, which means highlight settings and an item cap of zero,
     * and keeps the given list itself as items.
     */
    public QuadAnnotation(ArrayList aList) {
        items = aList;
    }

    public QuadAnnotation(List aList, int type) {
        kind = type;
        items = aList;
    }
}
