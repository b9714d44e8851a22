/*
 * Holds one record that can be put in a Parcel and is identified only by recordId. The favourite
 * flag lives in a FileMetaRecord that is created the first time the flag is set. writeToParcel
 * writes the fields in a fixed order, and the reader behind CREATOR must follow that same order.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable
import app.work.core.ToStringHelper
import com.bumptech.glide.c_2
import app.filemeta.FileMetaRecord

/**
 * Because equals and hashCode use only recordId, a copy() with different titles or flags still
 * equals the original and hashes the same in sets and maps.
 */
data class ParcelableRecord(
    val recordId: Long,
    var title: String,
    var author: String,
    val startTime: Long,
    val endTime: Long,
    val key: String,
    var source: FileMetaRecord? = null,
    var flagged: Boolean = false,
    var pinned: Boolean = false,
    var note: String? = ""
) : Parcelable {
    // Records are identified by their id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ParcelableRecord
        return recordId == other.recordId
    }

    override fun hashCode(): Int {
        return recordId.hashCode()
    }

    override fun toString(): String {
        // Appends the fields in declaration order, passing string fields through
        // ToStringHelper.appendField. It closes with note and ')' through
        // ToStringHelper.finishWith.
        val builder = StringBuilder()
        builder.append(c_2.I(""))
        builder.append(recordId)
        builder.append(c_2.I(""))
        ToStringHelper.appendField(builder, title, "")
        ToStringHelper.appendField(builder, author, "")
        builder.append(startTime)
        builder.append(c_2.I(""))
        builder.append(endTime)
        builder.append(c_2.I(""))
        ToStringHelper.appendField(builder, key, "")
        return ToStringHelper.finishWith(
            builder.append(source).append(c_2.I("")).append(flagged)
                .append(c_2.I("")).append(pinned)
                .append(c_2.I("")), note, ')'
        )
    }

    /**
     * Delegates to MimeTypes.categoryOf on key; fileType returns the same value.
     */
    fun computeKeyHash() = MimeTypes.categoryOf(key)

    /** The file's path on disk. */
    val path: String get() = author

    /** The favourite flag kept in the file-meta record. */
    var favorite: Boolean?
        get() = source?.favorite
        set(value) {
            // Setting any value, null included, creates source from title and author when it is
            // missing; the getter gives null while source is null.
            val meta = source ?: FileMetaRecord(title, author).also { source = it }
            meta.favorite = value
        }

    /** The file's category (1 pdf ... 6 other). */
    fun fileType() = computeKeyHash()

    override fun describeContents(): Int {
        // Zero tells Parcelable that the record holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Booleans go out as bytes 1 or 0, and source and note may be written as null.
            writeLong(recordId)
            writeString(title)
            writeString(author)
            writeLong(startTime)
            writeLong(endTime)
            writeString(key)
            writeParcelable(source, flags)
            writeByte(if (flagged) 1 else 0)
            writeByte(if (pinned) 1 else 0)
            writeString(note)
        }
    }

    companion object {
        @JvmField
        val CREATOR = RecordCreator()
    }
}
