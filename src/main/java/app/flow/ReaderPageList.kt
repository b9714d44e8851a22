package app.flow

/** kotlinx.coroutines.flow.MutableSharedFlow under this package's name. */
typealias ReaderPageList<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
