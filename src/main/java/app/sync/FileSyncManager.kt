package app.sync

import androidx.lifecycle.viewModelScope
import home.FileListViewModel
import kotlinx.coroutines.launch

/** Re-reads the device's documents into the app-wide document store (MainViewModel.refresh). */
class FileSyncManager(private val store: FileListViewModel) {
    fun sync() {
        store.viewModelScope.launch { store.scanDocuments() }
    }
}
