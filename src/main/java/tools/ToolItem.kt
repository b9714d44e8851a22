package tools

/** The settings list's row under the name the settings list provider (ProviderLambda TOOL_ITEMS) gives it. */
typealias ToolItem = app.settingitem.SettingItem
