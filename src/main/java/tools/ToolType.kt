package tools

import app.settingitem.SettingType

/** The settings rows' kinds under the names the settings list provider (ProviderLambda TOOL_ITEMS) gives them. */
object ToolType {
    @JvmField val HIGHLIGHTED = SettingType.DARK_MODE
    @JvmField val PRIMARY = SettingType.PRIMARY_LINK
    @JvmField val SECONDARY = SettingType.SECONDARY_LINK
    @JvmField val TERTIARY = SettingType.FEEDBACK
    @JvmField val REGULAR = SettingType.RATING
    @JvmField val ADDITIONAL = SettingType.CONFIRM
}
