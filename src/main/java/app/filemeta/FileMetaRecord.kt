package app.filemeta

import android.os.Parcel
import android.os.Parcelable

/** A row of the file-meta database: a document's name, path, last-opened time, last page, favourite and recent flags. */
class FileMetaRecord(
    @JvmField var name: String?,
    @JvmField var path: String,
    @JvmField var time: Long? = null,
    @JvmField var page: Int? = null,
    @JvmField var favorite: Boolean? = null,
    @JvmField var recent: Boolean? = null,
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
