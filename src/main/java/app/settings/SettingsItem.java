package app.settings;

/** A reported value (an ad revenue) with its labels. */
public interface SettingsItem {
    String getSubtitle();

    String countText();

    String key();

    String hint();

    String path();

    String text();

    SettingsLabel toLabel();

    String getId();

    double getValue();

    String altLabel();

    String display();
}
