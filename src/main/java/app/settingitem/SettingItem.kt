package app.settingitem

/** A row of the settings list: icon, text, kind, the second (switch) icon and whether it is checked. */
class SettingItem(
    @JvmField val iconRes: Int,
    @JvmField val text: Int,
    @JvmField val type: SettingType,
    @JvmField val secondaryIconRes: Int = 0,
    @JvmField var checked: Boolean = false
)
