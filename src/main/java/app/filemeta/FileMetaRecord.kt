package app.filemeta

import android.os.Parcel
import android.os.Parcelable

/** A row of the file-meta database: a document's name, path, last time, last page, favourite and recent flags. */
data class FileMetaRecord(
    var name: String?,
    var path: String,
    var time: Long? = null,
    var page: Int? = null,
    var favorite: Boolean? = null,
    var recent: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(path)
        dest.writeValue(time)
        dest.writeValue(page)
        dest.writeValue(favorite)
        dest.writeValue(recent)
    }

    companion object {
        @JvmField
        val CREATOR = FileMetaParcelCreator()
    }
}
