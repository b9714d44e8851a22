/*
 * Continuation for RequestDatabase.insertAll: when resumed it stores the incoming value in result
 * and sets the sign bit of label. Then it calls insertAll again with a null argument and itself as
 * continuation.
 */
package app.requestlimit;

import bg.c_2;
import com.zalvifen.focus.ad.parser.requestlimitconfig.room.RequestDatabase;
import kotlin.coroutines.Continuation;

public final class RequestDatabaseCallS extends c_2 {
	public Object result;
	public int label;
	public final RequestDatabase database;

	public RequestDatabaseCallS(RequestDatabase requestDatabase, Continuation continuation) {
		super(continuation);
		this.database = requestDatabase;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// flag the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return this.database.insertAll(null, this);
	}
}
