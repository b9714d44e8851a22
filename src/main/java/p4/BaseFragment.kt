package p4

/** The home tab page base under the container page's name. */
typealias BaseFragment<VB> = app.debug.BaseFragment<VB>
