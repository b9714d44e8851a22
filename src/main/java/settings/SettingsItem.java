package settings;

/** An event payload value (a revenue milestone) with its labels. */
public interface SettingsItem {
    String getTitle();

    String getSubtitle();

    String getDescription();

    String getCategory();

    String getSource();

    String getTag();

    SettingsKind getStatus();

    String getNote();

    String getId();

    double getValue();

    String getName();
}
