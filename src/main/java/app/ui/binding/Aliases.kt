package app.ui.binding

/** Binding of the Lottie overlay frame: the same class as [IncludeTwoButtonsBinding]. */
typealias LottieOverlayBinding = IncludeTwoButtonsBinding

/** Binding of the content frame of the network status dialog: the same class as [IncludeTwoButtonsBinding]. */
typealias ContentBinding = IncludeTwoButtonsBinding

/** Binding of the split-select page: the same class as [databinding.SplitSelectBinding]. */
typealias SplitSelectPageBinding = databinding.SplitSelectBinding

/** Binding of the main page: the same class as [MainPageBinding]. */
typealias ActivityMainBinding = MainPageBinding

/** Binding of the language page: the same class as [LanguagePickerBinding]. */
typealias LanguageActivityBinding = LanguagePickerBinding
