package paging

/** kotlinx.coroutines.flow.MutableStateFlow under this package's name. */
typealias PageSource = kotlinx.coroutines.flow.MutableStateFlow<*>
