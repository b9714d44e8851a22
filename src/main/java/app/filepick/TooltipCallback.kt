package app.filepick

/** The tools tab's guide listener: the same class as [ProgressDialogListener]. */
typealias TooltipCallback = ProgressDialogListener
