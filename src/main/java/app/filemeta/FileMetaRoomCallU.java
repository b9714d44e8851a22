/*
 * Continuation for FileMetaRoom.findByPath: each resumption stores the value in result and sets
 * label's sign bit. It then calls findByPath with a null argument, passing itself so the call can
 * read that state.
 */
package app.filemeta;

import bg.c_2;
import com.zalvifen.focus.db.FileMetaRoom;
import kotlin.coroutines.Continuation;

public final class FileMetaRoomCallU extends c_2 {
	public Object result;
	public int label;
	public final FileMetaRoom room;

	public FileMetaRoomCallU(FileMetaRoom fileMetaRoom, Continuation continuation) {
		super(continuation);
		this.room = fileMetaRoom;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// flag the continuation as resumed
		this.label |= Integer.MIN_VALUE;
		return this.room.findByPath(null, this);
	}
}
