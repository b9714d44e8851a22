package sparse;

/** The int-keyed sparse array of LoaderViewModel's loaders (androidx.collection.SparseArrayCompat's keys, values and size). */
public final class SheetMath {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
}
