package app.docs

import com.bumptech.glide.c_2

/** Where an opened file's data comes from; names the downloads documents authority. */
class IntentDataSource {
    companion object {
        val instance = IntentDataSource()
        val DOWNLOADS_AUTHORITY: String = c_2.I("")
    }
}
