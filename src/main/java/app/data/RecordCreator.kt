/*
 * Turns a parcel back into a ParcelableRecord for Android's Parcelable machinery, reading each
 * field by position only.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable
import app.filemeta.FileMetaRecord

/** Reads a [ParcelableRecord] back in the order its writeToParcel wrote it. */
class RecordCreator : Parcelable.Creator<ParcelableRecord> {

    /**
     * A null string in the parcel becomes an empty string, except for the last field, which stays
     * nullable. Each boolean travels as a byte, and any non-zero byte reads as true.
     */
    override fun createFromParcel(parcel: Parcel): ParcelableRecord = ParcelableRecord(
        parcel.readLong(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString().orEmpty(),
        parcel.readParcelable(FileMetaRecord::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    /**
     * The array comes back filled with nulls, as the Parcelable.Creator contract expects.
     */
    override fun newArray(size: Int): Array<ParcelableRecord?> = arrayOfNulls(size)
}
