package home

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The app-wide document list, created with the Application; its loads start at launch. */
class FileListViewModel(application: Application) : AndroidViewModel(application) {
    suspend fun loadRecentFiles() {}

    suspend fun observeFavorites() {}

    suspend fun scanDocuments() {}
}
