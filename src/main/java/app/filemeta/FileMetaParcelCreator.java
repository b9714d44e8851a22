/*
 * Rebuilds a FileMetaRecord from a Parcel by reading six values in a fixed order: two strings,
 * then a Long, an Integer and two Booleans through readValue. A value of the wrong type becomes
 * null, and a null second string turns into the text "null" through String.valueOf.
 */
package app.filemeta;

import android.os.Parcel;
import android.os.Parcelable;

public final class FileMetaParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String readString = parcel.readString();
		String path = String.valueOf(parcel.readString());
		Object readValue = parcel.readValue(long.class.getClassLoader());
		Long l = readValue instanceof Long ? (Long)readValue : null;
		Object readValue2 = parcel.readValue(int.class.getClassLoader());
		Integer num = readValue2 instanceof Integer ? (Integer)readValue2 : null;
		Object readValue3 = parcel.readValue(boolean.class.getClassLoader());
		Boolean bool = readValue3 instanceof Boolean ? (Boolean)readValue3 : null;
		Object readValue4 = parcel.readValue(boolean.class.getClassLoader());
		return new FileMetaRecord(readString, path, l, num, bool, readValue4 instanceof Boolean ? (Boolean)readValue4 : null);
	}

	@Override
	public final Object[] newArray(int i) {
		return new FileMetaRecord[i];
	}
}
