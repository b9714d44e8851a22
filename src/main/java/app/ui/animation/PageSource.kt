package app.ui.animation

/** kotlinx.coroutines.flow.MutableStateFlow under this package's name. */
typealias PageSource<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
