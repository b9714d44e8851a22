/*
 * An abstract Room database for file metadata that offers four suspending operations, written as
 * explicit continuation state machines: save a record, list all records, delete by path and find
 * by path. Each one reuses or wraps the caller's continuation. On label 0 it takes the DAO from
 * getFileMetaDao and hands a callable to CoroutinesRoom.execute, returning COROUTINE_SUSPENDED if
 * that call suspends; on label 1 it checks the stored result. The two writes run in a transaction
 * and report Unit even on failure. The two reads run without a transaction and yield null on
 * failure.
 */
package com.zalvifen.focus.db;

import android.os.CancellationSignal;

import kotlin.Unit;

import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import o1.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.requestlimit.KeyedCallable;

import app.filemeta.CursorQueryCallable;
import app.filemeta.FileMetaRoomCallS;
import app.filemeta.FileMetaQueries;
import app.filemeta.FileMetaRecord;
import app.filemeta.FileMetaRoomCallU;
import app.filemeta.FileMetaRoomCallV;
import app.filemeta.FileMetaRoomCallW;

public abstract class FileMetaRoom extends RoomDatabase {

    /**
     * Every operation below gets its DAO through this method and runs against that DAO's room
     * field.
     */
    public abstract FileMetaQueries getFileMetaDao();

    /**
     * A suspending save of one record. The coroutine outcome is Unit whether or not the write
     * throws, because exceptions are only printed.
     */
    public final Object saveFile(FileMetaRecord fileMetaRecord, Continuation continuation) {
        FileMetaRoomCallW saveFileContinuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse: {
            // The sign bit of label marks a resume of this method's own continuation. The bit is
            // cleared and the saved state is reused; for example, Integer.MIN_VALUE + 1 becomes 1
            // and selects the resume branch. Any other continuation gets a fresh wrapper.
            if (continuation instanceof FileMetaRoomCallW) {
                saveFileContinuation = (FileMetaRoomCallW) continuation;
                int flags = saveFileContinuation.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    saveFileContinuation.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            saveFileContinuation = new FileMetaRoomCallW(this, continuation);
        }
        Object result = saveFileContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        int label = saveFileContinuation.label;
        if (label == 0) {
            CoroutineUtils.throwOnFailure(result);
            try {
                FileMetaQueries fileMetaDao = getFileMetaDao();
                // The label is set to 1 before the call so that, if execute suspends, the resumed
                // continuation enters the label-1 branch.
                saveFileContinuation.label = 1;
                // The true argument runs the callable, which wraps the DAO and the record, inside
                // a transaction. COROUTINE_SUSPENDED must be returned unchanged so the caller
                // suspends too.
                if (CoroutinesRoom.execute((RoomDatabase) fileMetaDao.room, true, new KeyedCallable(5, fileMetaDao, fileMetaRecord), saveFileContinuation) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // This is reached when execute finished without suspending or threw. In both cases the
            // caller sees Unit.
            return unit;
        }
        // Only labels 0 and 1 are ever set here, so any other label is rejected.
        if (label != 1) {
            throw new IllegalStateException(c_2.I(""));
        }
        try {
            // On resume the write's outcome is in result. A failure is rethrown, then printed
            // instead of passed to the caller.
            CoroutineUtils.throwOnFailure(result);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return unit;
    }

    /**
     * A suspending read of all records. It produces a List, or null when the query or the cast
     * fails.
     */
    public final Object getAll(Continuation continuation) {
        FileMetaRoomCallV getAllContinuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse: {
            if (continuation instanceof FileMetaRoomCallV) {
                getAllContinuation = (FileMetaRoomCallV) continuation;
                int flags = getAllContinuation.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    getAllContinuation.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            getAllContinuation = new FileMetaRoomCallV(this, continuation);
        }
        Object result = getAllContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = getAllContinuation.label;
        if (label == 0) {
            CoroutineUtils.throwOnFailure(result);
            try {
                FileMetaQueries fileMetaDao = getFileMetaDao();
                getAllContinuation.label = 1;
                c_2.I("");
                // This acquires a pooled Room query with zero bind arguments, using SQL text from
                // c_2.I.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(c_2.I(""), 0);
                // Each read gets its own CancellationSignal, so cancelling the coroutine can also
                // cancel the running cursor query.
                CancellationSignal cancellationSignal = new CancellationSignal();
                // The result is kept here, unlike in the writes, so that a non-suspending
                // completion falls through to the shared cast below.
                result = CoroutinesRoom.execute((RoomDatabase) fileMetaDao.room, false, cancellationSignal, new CursorQueryCallable(fileMetaDao, query, 2), getAllContinuation);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception exception) {
                // Any exception while preparing or running the read returns null instead of
                // rethrowing.
                return null;
            }
        } else if (label != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            try {
                CoroutineUtils.throwOnFailure(result);
            } catch (Exception exception) {
                return null;
            }
        }
        try {
            // Both the direct path and the resumed path end here. A result that is not a List is
            // caught and becomes null.
            return (List) result;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * A suspending transactional write keyed by a path string. It follows the same state machine
     * and print-and-return-Unit error handling as saveFile.
     */
    public final Object deleteByPath(String path, Continuation continuation) {
        FileMetaRoomCallS deleteByPathContinuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse: {
            if (continuation instanceof FileMetaRoomCallS) {
                deleteByPathContinuation = (FileMetaRoomCallS) continuation;
                int flags = deleteByPathContinuation.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    deleteByPathContinuation.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            deleteByPathContinuation = new FileMetaRoomCallS(this, continuation);
        }
        Object result = deleteByPathContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        int label = deleteByPathContinuation.label;
        if (label == 0) {
            CoroutineUtils.throwOnFailure(result);
            try {
                FileMetaQueries fileMetaDao = getFileMetaDao();
                deleteByPathContinuation.label = 1;
                // This is the same transactional execute as saveFile, but the KeyedCallable gets 4
                // and the path in place of 5 and a record.
                if (CoroutinesRoom.execute((RoomDatabase) fileMetaDao.room, true, new KeyedCallable(4, fileMetaDao, path), deleteByPathContinuation) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return unit;
        }
        if (label != 1) {
            throw new IllegalStateException(c_2.I(""));
        }
        try {
            CoroutineUtils.throwOnFailure(result);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return unit;
    }

    /**
     * A suspending lookup keyed by path. It yields null on any failure, including a result that is
     * not a FileMetaRecord.
     */
    public final Object findByPath(String path, Continuation continuation) {
        FileMetaRoomCallU findByPathContinuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse: {
            if (continuation instanceof FileMetaRoomCallU) {
                findByPathContinuation = (FileMetaRoomCallU) continuation;
                int flags = findByPathContinuation.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    findByPathContinuation.label = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            findByPathContinuation = new FileMetaRoomCallU(this, continuation);
        }
        Object result = findByPathContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = findByPathContinuation.label;
        if (label == 0) {
            CoroutineUtils.throwOnFailure(result);
            try {
                FileMetaQueries fileMetaDao = getFileMetaDao();
                findByPathContinuation.label = 1;
                c_2.I("");
                // The query declares exactly one bind argument, which is filled at SQLite's
                // 1-based index 1 with the path.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(c_2.I(""), 1);
                query.bindString(1, path);
                CancellationSignal cancellationSignal = new CancellationSignal();
                // CursorQueryCallable receives 1 here, where getAll passes 2. It runs outside a
                // transaction with this call's own cancellation signal.
                result = CoroutinesRoom.execute((RoomDatabase) fileMetaDao.room, false, cancellationSignal, new CursorQueryCallable(fileMetaDao, query, 1), findByPathContinuation);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception exception) {
                return null;
            }
        } else if (label != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            try {
                CoroutineUtils.throwOnFailure(result);
            } catch (Exception exception) {
                return null;
            }
        }
        try {
            // The direct and resumed paths meet here, and a failed cast becomes null.
            return (FileMetaRecord) result;
        } catch (Exception exception) {
            return null;
        }
    }
}
