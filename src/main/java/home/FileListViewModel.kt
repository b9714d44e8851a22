package home

/** The app-wide document store, as the Application holds it. */
typealias FileListViewModel = app.filelist.TooltipCallback
