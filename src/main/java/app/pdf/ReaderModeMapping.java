/*
 * Fills a table, sized to the current enum, that gives PRIMARY, SECONDARY and TERTIARY the case
 * numbers 1, 2 and 3.
 */
package app.pdf;

import modes.ReaderMode;

public abstract class ReaderModeMapping {
    // Maps enum ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$modes$ReaderMode;

    static {
        int[] mapping = new int[ReaderMode.values().length];
        // Each entry is guarded on its own: if a constant no longer exists, its NoSuchFieldError
        // is swallowed and that slot stays 0, which matches no case.
        try {
            mapping[ReaderMode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReaderMode.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReaderMode.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$modes$ReaderMode = mapping;
    }
}
