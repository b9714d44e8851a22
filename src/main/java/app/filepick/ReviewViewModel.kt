package app.filepick

/** The tools tab's state: the same class as [SettingsViewModel]. */
typealias ReviewViewModel = SettingsViewModel

/** The category rows with their file counts. */
val SettingsViewModel.categories: List<*> get() = items

/** The tool rows, made on first use. */
@Suppress("UNCHECKED_CAST")
val SettingsViewModel.documents: Lazy<List<*>> get() = lazyState as Lazy<List<*>>
