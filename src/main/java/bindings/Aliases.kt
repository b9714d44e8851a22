package bindings

/** Binding of the language page's loading frame: the same class as [app.ui.binding.IncludeTwoButtonsBinding]. */
typealias LoadingBinding = app.ui.binding.IncludeTwoButtonsBinding

/** Binding of the splash page: the same class as [app.ui.binding.SplashBinding]. */
typealias SplashBinding = app.ui.binding.SplashBinding

/** Binding of the common toolbar include: the same class as [app.ui.binding.EditFormBinding]. */
typealias ToolbarBinding = app.ui.binding.EditFormBinding
