/*
 * Turns lines of glyphs into one bounding rectangle for each line that bounds covers vertically,
 * counting only the glyphs in the horizontal range that applies to that line. It runs as a
 * coroutine body that never suspends and returns the list of Rects directly. Lines are first
 * filtered by vertical overlap; then each kept line's glyphs are clipped horizontally and unioned.
 */
package app.pdf3;

import app.ads2.EventWindow;
import kotlin.coroutines.Continuation;

import com.artifex.mupdf.fitz.Rect;

import coroutines.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lang.Unit;

import kotlinx.coroutines.CoroutineScope;
import scope.CoroutineUtils;

import util.state.TextGlyph;

public final class LineRectsCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final List lines;

    public final Rect bounds;

    public final EventWindow eventWindow;

    public LineRectsCollector(List list, Rect rect, EventWindow eventWindow, Continuation continuation) {
        super(2, continuation);
        this.lines = list;
        this.bounds = rect;
        this.eventWindow = eventWindow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LineRectsCollector(this.lines, this.bounds, this.eventWindow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LineRectsCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Iterable) this.lines).iterator();
        while (it.hasNext()) {
            List list = (List) it.next();
            if (!list.isEmpty()) {
                Rect rect = this.bounds;
                // Only the first glyph's vertical extent decides overlap, and the comparisons are
                // strict, so a line that merely touches an edge of bounds is left out. Empty lines
                // are skipped before indexing.
                if (((TextGlyph) list.get(0)).y1 > rect.y0 && ((TextGlyph) list.get(0)).y0 < rect.y1) {
                    arrayList.add(list);
                }
            }
        }
        Collection collection = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                return collection;
            }
            List line = (List) it2.next();
            boolean startsAbove = ((TextGlyph) line.get(0)).y0 < this.bounds.y0;
            boolean endsBelow = ((TextGlyph) line.get(0)).y1 > this.bounds.y1;
            // A line reaching above bounds keeps the glyphs from x0 rightward, and one reaching
            // below keeps the glyphs up to x1. A line inside both edges keeps every glyph. For
            // example, with bounds x0=50 and x1=120 and a line starting above, only glyphs with x1
            // > 50 count.
            float minX = startsAbove ? this.bounds.x0 : Float.NEGATIVE_INFINITY;
            float maxX = endsBelow ? this.bounds.x1 : Float.POSITIVE_INFINITY;
            // A line crossing both edges uses the range between x0 and x1, in whichever order they
            // lie.
            if (startsAbove && endsBelow) {
                minX = Math.min(this.bounds.x0, this.bounds.x1);
                maxX = Math.max(this.bounds.x0, this.bounds.x1);
            }
            // A line with no glyph in range adds nothing, so lineRect reaches the check below with
            // the edges Rect() began with.
            Rect lineRect = new Rect();
            for (Object next : line) {
                Rect glyph = (TextGlyph) next;
                if (glyph.x1 > minX && glyph.x0 < maxX) {
                    lineRect.union(glyph);
                }
            }
            this.eventWindow.getClass();
            // Only keep rects none of whose edges still hold the empty-rect sentinel.
            if (Math.abs(lineRect.x0) != 2.1474835E9f && Math.abs(lineRect.y0) != 2.1474835E9f
                    && Math.abs(lineRect.x1) != 2.1474835E9f && Math.abs(lineRect.y1) != 2.1474835E9f) {
                collection.add(lineRect);
            }
        }
    }
}
