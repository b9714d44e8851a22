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
import app.filemeta.DeleteByPathContinuation;
import app.filemeta.FileMetaQueries;
import app.filemeta.FileMetaRecord;
import app.filemeta.FindByPathContinuation;
import app.filemeta.GetAllContinuation;
import app.filemeta.SaveFileContinuation;

public abstract class FileMetaRoom extends RoomDatabase {

    public abstract FileMetaQueries getFileMetaDao();

    public final Object saveFile(FileMetaRecord fileMetaRecord, Continuation continuation) {
        SaveFileContinuation saveFileContinuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse: {
            if (continuation instanceof SaveFileContinuation) {
                saveFileContinuation = (SaveFileContinuation) continuation;
                int flags = saveFileContinuation.flags;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    saveFileContinuation.flags = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            saveFileContinuation = new SaveFileContinuation(this, continuation);
        }
        Object result = saveFileContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        int label = saveFileContinuation.flags;
        if (label == 0) {
            CoroutineUtils.throwOnFailure(result);
            try {
                FileMetaQueries fileMetaDao = getFileMetaDao();
                saveFileContinuation.flags = 1;
                if (CoroutinesRoom.execute((RoomDatabase) fileMetaDao.room, true, new KeyedCallable(5, fileMetaDao, fileMetaRecord), saveFileContinuation) == coroutineSingletons) {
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

    public final Object getAll(Continuation continuation) {
        GetAllContinuation getAllContinuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse: {
            if (continuation instanceof GetAllContinuation) {
                getAllContinuation = (GetAllContinuation) continuation;
                int flags = getAllContinuation.flags;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    getAllContinuation.flags = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            getAllContinuation = new GetAllContinuation(this, continuation);
        }
        Object result = getAllContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = getAllContinuation.flags;
        if (label == 0) {
            CoroutineUtils.throwOnFailure(result);
            try {
                FileMetaQueries fileMetaDao = getFileMetaDao();
                getAllContinuation.flags = 1;
                c_2.I("");
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(c_2.I(""), 0);
                CancellationSignal cancellationSignal = new CancellationSignal();
                result = CoroutinesRoom.execute((RoomDatabase) fileMetaDao.room, false, cancellationSignal, new CursorQueryCallable(fileMetaDao, query, 2), getAllContinuation);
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
            return (List) result;
        } catch (Exception exception) {
            return null;
        }
    }

    public final Object deleteByPath(String path, Continuation continuation) {
        DeleteByPathContinuation deleteByPathContinuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse: {
            if (continuation instanceof DeleteByPathContinuation) {
                deleteByPathContinuation = (DeleteByPathContinuation) continuation;
                int flags = deleteByPathContinuation.flags;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    deleteByPathContinuation.flags = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            deleteByPathContinuation = new DeleteByPathContinuation(this, continuation);
        }
        Object result = deleteByPathContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        int label = deleteByPathContinuation.flags;
        if (label == 0) {
            CoroutineUtils.throwOnFailure(result);
            try {
                FileMetaQueries fileMetaDao = getFileMetaDao();
                deleteByPathContinuation.flags = 1;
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

    public final Object findByPath(String path, Continuation continuation) {
        FindByPathContinuation findByPathContinuation;
        // Reuse the continuation when resuming, otherwise start a new one
        reuse: {
            if (continuation instanceof FindByPathContinuation) {
                findByPathContinuation = (FindByPathContinuation) continuation;
                int flags = findByPathContinuation.flags;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    findByPathContinuation.flags = flags - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            findByPathContinuation = new FindByPathContinuation(this, continuation);
        }
        Object result = findByPathContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = findByPathContinuation.flags;
        if (label == 0) {
            CoroutineUtils.throwOnFailure(result);
            try {
                FileMetaQueries fileMetaDao = getFileMetaDao();
                findByPathContinuation.flags = 1;
                c_2.I("");
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(c_2.I(""), 1);
                query.bindString(1, path);
                CancellationSignal cancellationSignal = new CancellationSignal();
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
            return (FileMetaRecord) result;
        } catch (Exception exception) {
            return null;
        }
    }
}
