package app.viewmodel

/** The view model of a select-mode document page (busy state, selection events, label): ProcessViewModel. */
typealias FormEditViewModel = app.ui.search.ProcessViewModel
