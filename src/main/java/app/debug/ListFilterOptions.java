/*
 * Holds five list options (two removal flags, a filter flag, a custom-sort flag and a file type)
 * as public mutable fields and writes them into an Android Bundle under the static keys. A bitmask
 * constructor lets a set bit force a field to its default. equals and hashCode compare the same
 * five fields, so instances with equal values are interchangeable as map keys.
 */
package app.debug;

import android.os.Bundle;

import app.text.ToStringHelper;

public final class ListFilterOptions {

    public static String argShowRemoveBookmarkKey;

    public static String argShowRemoveRecentKey;

    public static String argIsFilterDataKey;

    public static String argIsCustomSortKey;

    public static String argFileTypeKey;

    public boolean showRemoveBookmark;

    public boolean showRemoveRecent;

    public boolean isFilterData;

    public boolean isCustomSort;

    public int fileType;

    static {
        // Each key is assigned twice in this block; the values left in the fields, and so the keys
        // toBundle writes under, are those from the second group of assignments.
        argShowRemoveBookmarkKey = "extra_show_remove_bookmark";
        argShowRemoveRecentKey = "extra_show_remove_recent";
        argIsFilterDataKey = "extra_is_filter_data";
        argIsCustomSortKey = "extra_is_custom_sort";
        argFileTypeKey = "extra_file_type";
        argShowRemoveBookmarkKey = com.bumptech.glide.c_2.I("");
        argShowRemoveRecentKey = com.bumptech.glide.c_2.I("");
        argIsFilterDataKey = com.bumptech.glide.c_2.I("");
        argIsCustomSortKey = com.bumptech.glide.c_2.I("");
        argFileTypeKey = com.bumptech.glide.c_2.I("");
    }

    public ListFilterOptions() {
        // Mask 31 is binary 11111, so every bit is set and all four flags become false and
        // fileType 0, whatever the other arguments are.
        this(false, false, false, false, 0, 31);
    }

    public final boolean getFilterData() {
        return isFilterData;
    }

    public final void setFilterData(boolean filterData) {
        isFilterData = filterData;
    }

    public final boolean getCustomSort() {
        return isCustomSort;
    }

    public final void setCustomSort(boolean customSort) {
        isCustomSort = customSort;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 of i9 each replace the matching argument with its default; for
     * example (true, false, false, false, 5, 16) keeps showRemoveBookmark true but sets fileType
     * to 0, while mask 0 keeps every argument as passed.
     */
    public ListFilterOptions(boolean z2, boolean z10, boolean z11, boolean z12, int i, int i9) {
        z2 = (i9 & 1) != 0 ? false : z2;
        z10 = (i9 & 2) != 0 ? false : z10;
        z11 = (i9 & 4) != 0 ? false : z11;
        z12 = (i9 & 8) != 0 ? false : z12;
        i = (i9 & 16) != 0 ? 0 : i;
        this.showRemoveBookmark = z2;
        this.showRemoveRecent = z10;
        this.isFilterData = z11;
        this.isCustomSort = z12;
        this.fileType = i;
    }

    /**
     * A fresh Bundle is built on each call; a reader must use the same static key fields, because
     * the values are stored only under them.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(argShowRemoveBookmarkKey, this.showRemoveBookmark);
        bundle.putBoolean(argShowRemoveRecentKey, this.showRemoveRecent);
        bundle.putBoolean(argIsFilterDataKey, this.isFilterData);
        bundle.putBoolean(argIsCustomSortKey, this.isCustomSort);
        bundle.putInt(argFileTypeKey, this.fileType);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListFilterOptions)) {
            return false;
        }
        ListFilterOptions listFilterOptions = (ListFilterOptions) other;
        return this.showRemoveBookmark == listFilterOptions.showRemoveBookmark && this.showRemoveRecent == listFilterOptions.showRemoveRecent && this.isFilterData == listFilterOptions.isFilterData && this.isCustomSort == listFilterOptions.isCustomSort && this.fileType == listFilterOptions.fileType;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, using 1231 for true and 1237
        // for false; the all-false instance with fileType 0 hashes to 1180474048.
        return ((((((((this.showRemoveBookmark ? 1231 : 1237) * 31) + (this.showRemoveRecent ? 1231 : 1237)) * 31) + (this.isFilterData ? 1231 : 1237)) * 31) + (this.isCustomSort ? 1231 : 1237)) * 31) + this.fileType;
    }

    @Override
    public final String toString() {
        // The flags are appended in field order, each after its own label, and the builder,
        // fileType and ')' are passed to ToStringHelper.wrap, whose result is returned.
        return ToStringHelper.wrap(new StringBuilder()
                .append(com.bumptech.glide.c_2.I("")).append(this.showRemoveBookmark)
                .append(com.bumptech.glide.c_2.I("")).append(this.showRemoveRecent)
                .append(com.bumptech.glide.c_2.I("")).append(this.isFilterData)
                .append(com.bumptech.glide.c_2.I("")).append(this.isCustomSort)
                .append(com.bumptech.glide.c_2.I("")), this.fileType, ')');
    }
}
