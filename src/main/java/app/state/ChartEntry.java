/*
 * Settings list entry that exposes stored values, plus its SettingsEntry's key, path and title,
 * through the SettingsItem getters. The two constructors differ in parameter order and set kind to
 * 0 or 1. Kind matters only for text, altLabel and display, which return different fields; the
 * other getters give the same result for both kinds. Null metadata or null strings become empty
 * strings in key, path, getId and altLabel.
 */
package app.state;

import app.model.SettingsEntry;
import app.settings.SettingsItem;
import app.settings.SettingsLabel;

public final class ChartEntry implements SettingsItem {
    public final String altText;

    // 0 or 1, set by the constructor; selects which fields some getters return
    public final int kind;
    public final int count;
    public final String text;
    public final String label;
    public final SettingsEntry meta;
    public final double value;

    public ChartEntry(String label, SettingsEntry meta, String text, int count, String altText, double value) {
        this.kind = 0;
        this.label = label;
        this.meta = meta;
        this.text = text;
        this.count = count;
        this.altText = altText;
        this.value = value;
    }

    @Override
    public final String getSubtitle() {
        switch (this.kind) {
            case 0:
                return com.bumptech.glide.c_2.I("");
            default:
                return com.bumptech.glide.c_2.I("");
        }
    }

    @Override
    public final String countText() {
        switch (this.kind) {
            case 0:
                // Both kinds render the count in decimal; for example, 7 becomes "7".
                return String.valueOf(this.count);
            default:
                return String.valueOf(this.count);
        }
    }

    @Override
    public final String key() {
        switch (this.kind) {
            case 0:
                SettingsEntry metaPreference = this.meta;
                // A missing SettingsEntry and a null key both give an empty string, so callers
                // always get a non-null key.
                String key = metaPreference != null ? metaPreference.getKey() : null;
                return key != null ? key : "";
            default:
                SettingsEntry metaPreference2 = this.meta;
                String key2 = metaPreference2 != null ? metaPreference2.getKey() : null;
                return key2 != null ? key2 : "";
        }
    }

    @Override
    public final String hint() {
        switch (this.kind) {
            case 0:
                return com.bumptech.glide.c_2.I("");
            default:
                return com.bumptech.glide.c_2.I("");
        }
    }

    @Override
    public final String path() {
        switch (this.kind) {
            case 0:
                SettingsEntry metaPreference = this.meta;
                String path = metaPreference != null ? metaPreference.getPath() : null;
                return path != null ? path : "";
            default:
                SettingsEntry metaPreference2 = this.meta;
                String path2 = metaPreference2 != null ? metaPreference2.getPath() : null;
                return path2 != null ? path2 : "";
        }
    }

    @Override
    public final String text() {
        // Kind 0 returns altText and kind 1 returns text, with no null defaulting, so a null field
        // comes through as null.
        switch (this.kind) {
            case 0:
                return this.altText;
            default:
                return this.text;
        }
    }

    @Override
    public final SettingsLabel toLabel() {
        switch (this.kind) {
            case 0:
                return com.bumptech.glide.d_2.a0(this);
            default:
                return com.bumptech.glide.d_2.a0(this);
        }
    }

    @Override
    public final String getId() {
        switch (this.kind) {
            case 0:
                SettingsEntry metaPreference = this.meta;
                // The id comes from the metadata title rather than its key, again defaulting to an
                // empty string.
                String title = metaPreference != null ? metaPreference.getTitle() : null;
                return title != null ? title : "";
            default:
                SettingsEntry metaPreference2 = this.meta;
                String title2 = metaPreference2 != null ? metaPreference2.getTitle() : null;
                return title2 != null ? title2 : "";
        }
    }

    @Override
    public final double getValue() {
        return this.value;
    }

    @Override
    public final String altLabel() {
        // Kind 0 falls back from label and kind 1 from altText; a null value becomes an empty
        // string.
        switch (this.kind) {
            case 0:
                String labelText = this.label;
                return labelText != null ? labelText : "";
            default:
                String alt = this.altText;
                return alt != null ? alt : "";
        }
    }

    @Override
    public final String display() {
        // Mirrors text(): kind 0 shows text and kind 1 shows label, also without a null guard.
        switch (this.kind) {
            case 0:
                return this.text;
            default:
                return this.label;
        }
    }

    /**
     * The kind 1 constructor takes value first and maps k to label, l to text and as to altText;
     * mixing up the two argument orders swaps which strings text and display show.
     */
    public ChartEntry(double v, String k, SettingsEntry m, int c, String l, String as) {
        this.kind = 1;
        this.label = k;
        this.meta = m;
        this.count = c;
        this.text = l;
        this.altText = as;
        this.value = v;
    }
}
