/*
 * Pairs a string from m with a binder s for each of four kinds, and s writes one object's fields
 * into a SupportSQLiteStatement by 1-based position. Kind 0 takes a RowRange, kind 1 a RoomEntry,
 * kind 2 a FileMetaRecord and any other kind a CacheKey. s casts obj to that type, so passing
 * another type throws ClassCastException.
 */
package app.requestlimit;

import app.filemeta.FileMetaRecord;
import c5.CacheKey;
import com.bumptech.glide.c_2;
import config.RoomEntry;
import o1.d0_2;
import o1.k_2;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RequestLimitQuery extends k_2 {
	public final int kind;
	public final Object source;

	public RequestLimitQuery(Object source, d0_2 database, int i) {
		super(database, 0);
		this.kind = i;
		this.source = source;
	}

	@Override
	public final String m() {
		switch (this.kind) {
			case 0:
				return c_2.I("");
			case 1:
				return c_2.I("");
			case 2:
				return c_2.I("");
			default:
				return c_2.I("");
		}
	}

	@Override
	public final void s(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
		switch (this.kind) {
			case 0:
				supportSQLiteStatement.bindLong(1, ((RowRange)obj).start);
				return;
			case 1:
				RoomEntry room = (RoomEntry)obj;
				supportSQLiteStatement.bindString(1, room.key);
				supportSQLiteStatement.bindString(2, room.value);
				// The key is bound twice, at positions 1 and 3, with the value between them.
				supportSQLiteStatement.bindString(3, room.key);
				return;
			case 2:
				FileMetaRecord record = (FileMetaRecord)obj;
				String name = record.getName();
				if (name == null) {
					supportSQLiteStatement.bindNull(1);
				} else {
					supportSQLiteStatement.bindString(1, name);
				}
				supportSQLiteStatement.bindString(2, record.getPath());
				Long l = record.getTime();
				if (l == null) {
					supportSQLiteStatement.bindNull(3);
				} else {
					supportSQLiteStatement.bindLong(3, l);
				}
				Integer num = record.getPage();
				if (num == null) {
					supportSQLiteStatement.bindNull(4);
				} else {
					supportSQLiteStatement.bindLong(4, num.intValue());
				}
				// Booleans are stored as 0/1, null stays null
				Boolean favorite = record.getFavorite();
				// Starting boolean2int2 at null keeps position 6 null when recent is null; true
				// binds 1 and false binds 0.
				Integer boolean2int2 = null;
				Integer boolean2int;
				if (favorite == null) {
					boolean2int = null;
				} else {
					boolean2int = favorite.booleanValue() ? 1 : 0;
				}
				if (boolean2int == null) {
					supportSQLiteStatement.bindNull(5);
				} else {
					supportSQLiteStatement.bindLong(5, boolean2int.intValue());
				}
				Boolean recent = record.getRecent();
				if (recent != null) {
					boolean2int2 = recent.booleanValue() ? 1 : 0;
				}
				if (boolean2int2 == null) {
					supportSQLiteStatement.bindNull(6);
				} else {
					supportSQLiteStatement.bindLong(6, boolean2int2.intValue());
				}
				// Path is bound again as the seventh value, so positions 2 and 7 carry the same
				// string.
				supportSQLiteStatement.bindString(7, record.getPath());
				return;
			default:
				supportSQLiteStatement.bindLong(1, ((CacheKey)obj).id);
				return;
		}
	}
}
