package paging

/** kotlinx.coroutines.flow.MutableSharedFlow under this package's name. */
typealias ReaderPageList = kotlinx.coroutines.flow.MutableSharedFlow<*>
