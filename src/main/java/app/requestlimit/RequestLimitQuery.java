package app.requestlimit;

import app.filemeta.FileMetaRecord;
import c5.CacheKey;
import com.bumptech.glide.c_2;
import config.RoomEntry;
import o1.d0_2;
import o1.k_2;

import s1.i_2;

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
	public final void s(i_2 supportSQLiteStatement, Object obj) {
		switch (this.kind) {
			case 0:
				supportSQLiteStatement.j(1, ((RowRange)obj).start);
				return;
			case 1:
				RoomEntry room = (RoomEntry)obj;
				supportSQLiteStatement.g(1, room.key);
				supportSQLiteStatement.g(2, room.value);
				supportSQLiteStatement.g(3, room.key);
				return;
			case 2:
				FileMetaRecord record = (FileMetaRecord)obj;
				String name = record.name;
				if (name == null) {
					supportSQLiteStatement.n(1);
				} else {
					supportSQLiteStatement.g(1, name);
				}
				supportSQLiteStatement.g(2, record.path);
				Long l = record.time;
				if (l == null) {
					supportSQLiteStatement.n(3);
				} else {
					supportSQLiteStatement.j(3, l);
				}
				Integer num = record.page;
				if (num == null) {
					supportSQLiteStatement.n(4);
				} else {
					supportSQLiteStatement.j(4, num.intValue());
				}
				// Booleans are stored as 0/1, null stays null
				Boolean favorite = record.favorite;
				Integer boolean2int2 = null;
				Integer boolean2int;
				if (favorite == null) {
					boolean2int = null;
				} else {
					boolean2int = favorite.booleanValue() ? 1 : 0;
				}
				if (boolean2int == null) {
					supportSQLiteStatement.n(5);
				} else {
					supportSQLiteStatement.j(5, boolean2int.intValue());
				}
				Boolean recent = record.recent;
				if (recent != null) {
					boolean2int2 = recent.booleanValue() ? 1 : 0;
				}
				if (boolean2int2 == null) {
					supportSQLiteStatement.n(6);
				} else {
					supportSQLiteStatement.j(6, boolean2int2.intValue());
				}
				supportSQLiteStatement.g(7, record.path);
				return;
			default:
				supportSQLiteStatement.j(1, ((CacheKey)obj).id);
				return;
		}
	}
}
