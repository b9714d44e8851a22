package app.settingitem

/** The kinds of settings rows, in the order the settings click handler switches on. */
enum class SettingType {
    PRIMARY_LINK,
    SECONDARY_LINK,
    CONFIRM,
    DARK_MODE,
    RATING,
    FEEDBACK
}
