/*
 * Adapts a two-argument function into a java.util.Comparator by converting the function's Number
 * result to an int. The kind field selects a switch branch. Every branch, including default,
 * returns the same value, so kind never changes the ordering.
 */
package app.filelist;

import kotlin.jvm.functions.Function2;

import com.zalvifen.focus.ui.func.pdf.split.select.SplitSelectPageAct;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final int kind;
    /**
     * Must return a Number for every pair; any other result makes the cast in compare throw
     * ClassCastException.
     */
    public final Function2 comparison;

    public ComparatorAdapter(Function2 comparison, int kind) {
        this.kind = kind;
        this.comparison = comparison;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        Function2 function2 = this.comparison;
        switch (kind) {
            case 0:
                // intValue narrows wider results: a Long of 2147483648 becomes -2147483648, which
                // reverses the order for that pair.
                return ((Number) function2.invoke(first, second)).intValue();
            case 1:
                return ((Number) function2.invoke(first, second)).intValue();
            case 2:
                return ((Number) function2.invoke(first, second)).intValue();
            case 3:
                return ((Number) function2.invoke(first, second)).intValue();
            case 4:
                return ((Number) function2.invoke(first, second)).intValue();
            case 5:
                return ((Number) function2.invoke(first, second)).intValue();
            case 6:
                return ((Number) function2.invoke(first, second)).intValue();
            case 7:
                int splitSelectValue = SplitSelectPageAct.defaultValue;
                return ((Number) function2.invoke(first, second)).intValue();
            case 8:
                return ((Number) function2.invoke(first, second)).intValue();
            case 9:
                return ((Number) function2.invoke(first, second)).intValue();
            case 10:
                return ((Number) function2.invoke(first, second)).intValue();
            default:
                return ((Number) function2.invoke(first, second)).intValue();
        }
    }
}
