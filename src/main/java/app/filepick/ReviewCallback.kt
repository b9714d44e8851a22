package app.filepick

/** The tools tab's rationale-OK and guide-message actions: the same actions as [ReloadAction]. */
typealias ReviewCallback = ReloadAction
