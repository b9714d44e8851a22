/*
 * SettingsItem backed only by a name and a numeric amount. getName returns the text, or an empty
 * string when the text is null, and getValue returns the amount. getTitle returns the value of
 * c_2.I for a fixed argument, and getStatus is always SettingsKind.UNKNOWN. Every other text
 * accessor returns an empty string.
 */
package model;

import settings.SettingsItem;

import settings.SettingsKind;

import com.bumptech.glide.c_2;

public final class DataItem implements SettingsItem {
    public final double amount;
    public final String text;

    /**
     * text may be null; getName maps that to an empty string, so getName never returns null.
     * amount is returned unchanged, including zero or negative values.
     */
    public DataItem(String str, double d) {
        this.text = str;
        this.amount = d;
    }

    @Override // settings.SettingsItem
    public final String getTitle() {
        return c_2.I("gg==");
    }

    @Override // settings.SettingsItem
    public final String getSubtitle() {
        return "";
    }

    @Override // settings.SettingsItem
    public final String getDescription() {
        return "";
    }

    @Override // settings.SettingsItem
    public final String getCategory() {
        return "";
    }

    @Override // settings.SettingsItem
    public final String getSource() {
        return "";
    }

    @Override // settings.SettingsItem
    public final String getTag() {
        return "";
    }

    @Override // settings.SettingsItem
    public final SettingsKind getStatus() {
        return SettingsKind.UNKNOWN;
    }

    @Override // settings.SettingsItem
    public final String getNote() {
        return "";
    }

    @Override // settings.SettingsItem
    public final String getId() {
        return "";
    }

    @Override // settings.SettingsItem
    public final double getValue() {
        return this.amount;
    }

    @Override // settings.SettingsItem
    public final String getName() {
        String str = this.text;
        return str == null ? "" : str;
    }
}
