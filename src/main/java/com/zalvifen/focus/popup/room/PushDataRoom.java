/*
 * Abstract Room store of push records that answers three questions about the current local day:
 * the record of a given type, the count of all records and the count of records of a given type.
 * Each query method builds the same range, from local midnight today to local midnight tomorrow,
 * and hands it to the DAO from getPushDataDao. Each is a resumable two-step state machine over its
 * own continuation type, so the DAO call can suspend and later resume. Query failures never reach
 * the caller: an exception while building the range, calling the DAO or reading its answer becomes
 * null or 0. PushDataRoom_Impl supplies the concrete DAO.
 */
package com.zalvifen.focus.popup.room;

import app.adlistener.ProviderLambda;

import app.data.room.PushDataDao;
import app.data.room.PushCleanupCoroutine;
import app.data.room.PushCountCoroutine;
import app.data.room.PushDataContinuation;
import app.data.room.TimedRecord;

import com.bumptech.glide.c_2;

import java.util.Calendar;

import ag.a_2;

import o1.d0_2;

import p9.d_2;

import qg.e0_2;
import qg.w_2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.CoroutineScope;

/**
 * Subclasses only have to supply the DAO; the three query methods need nothing else but the
 * current clock.
 */
public abstract class PushDataRoom extends d0_2 {

    /**
     * Shared value supplied by ProviderLambda.PUSH_DATABASE, held as a kotlin Lazy in SYNCHRONIZED
     * mode, the mode in which only one thread runs the initializer and the others wait for its
     * result.
     */
    public static final Lazy instanceLazy = d_2.j0(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ProviderLambda.PUSH_DATABASE
    );

    /**
     * One coroutine scope per database instance, created when the instance is constructed.
     */
    public final CoroutineScope scope = d_2.H(e0_2.b);

    /**
     * PushDataRoom_Impl creates the DAO on the first call and returns that same object afterwards;
     * each query below fetches it again on every run.
     */
    public abstract PushDataDao getPushDataDao();

    // Looks up the record of the given type stored between midnight today and midnight tomorrow.
    public final Object getTodayEntity(int type, kotlin.coroutines.Continuation continuation) {
        // Continuation that survives suspension: its state field picks the step to run, and its
        // result field carries the DAO's answer back in after a resume.
        PushDataContinuation pushDataContinuation;
        if (continuation instanceof PushDataContinuation) {
            pushDataContinuation = (PushDataContinuation) continuation;
            int i = pushDataContinuation.state;
            // A continuation of this method's own type whose state has the sign bit set is treated
            // as a resumption; stripping the bit leaves the plain step number, e.g.
            // Integer.MIN_VALUE + 1 becomes 1.
            if ((i & Integer.MIN_VALUE) != 0) {
                pushDataContinuation.state = i - Integer.MIN_VALUE;
                Object obj = pushDataContinuation.result;
                // Marker compared with the DAO's return value to tell a finished answer from a
                // pending suspension.
                Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                switch (pushDataContinuation.state) {
                    // Step 0 is first entry: nothing has been awaited yet.
                    case 0:
                        w_2.n0(obj);
                        try {
                            PushDataDao pushDataDao = getPushDataDao();
                            // Start of range: the current time with hour of day (11), minute (12),
                            // second (13) and millisecond (14) set to zero, so 14:37:05.120
                            // becomes 00:00:00.000 of the same local day.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(11, 0);
                            calendar.set(12, 0);
                            calendar.set(13, 0);
                            calendar.set(14, 0);
                            long timeInMillis = calendar.getTimeInMillis();
                            Calendar calendar2 = Calendar.getInstance();
                            // End of range: one day is added (field 5, day of month) before the
                            // clock fields are zeroed, so Calendar rolls the month or year over
                            // when needed; the last day of a month gives midnight on the first of
                            // the next month.
                            calendar2.add(5, 1);
                            calendar2.set(11, 0);
                            calendar2.set(12, 0);
                            calendar2.set(13, 0);
                            calendar2.set(14, 0);
                            long timeInMillis2 = calendar2.getTimeInMillis();
                            // The step is advanced before the call, so a suspended DAO that later
                            // resumes this continuation lands in case 1 instead of running the
                            // query again.
                            pushDataContinuation.state = 1;
                            obj = pushDataDao.findRecord(type, timeInMillis, timeInMillis2, pushDataContinuation);
                            // Returning the marker suspends the caller; the answer arrives later
                            // through the continuation's result field.
                            if (obj == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        } catch (Exception e) {
                            // Any failure yields null, so callers cannot tell a failed query from
                            // a day with no record.
                            return null;
                        }
                        break;
                    // Step 1 is a resume: obj already holds the DAO's answer.
                    case 1:
                        try {
                            w_2.n0(obj);
                        } catch (Exception e) {
                            return null;
                        }
                        break;
                    default:
                        // Only steps 0 and 1 exist, so any other state means the continuation is
                        // out of step with this method.
                        throw new IllegalStateException(c_2.I(""));
                }
                try {
                    // A null answer casts to null unchanged; an answer of any other type throws in
                    // the cast and the catch turns it into null.
                    return (TimedRecord) obj;
                } catch (Exception e2) {
                    return null;
                }
            }
        }
        // Fresh call: the caller's continuation is wrapped in a new one owned by this method, and
        // the steps below repeat the resumption branch one for one.
        pushDataContinuation = new PushDataContinuation(this, continuation);
        Object obj2 = pushDataContinuation.result;
        Object coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
        switch (pushDataContinuation.state) {
            case 0:
                w_2.n0(obj2);
                try {
                    PushDataDao pushDataDao2 = getPushDataDao();
                    Calendar calendar3 = Calendar.getInstance();
                    calendar3.set(11, 0);
                    calendar3.set(12, 0);
                    calendar3.set(13, 0);
                    calendar3.set(14, 0);
                    long timeInMillis3 = calendar3.getTimeInMillis();
                    Calendar calendar4 = Calendar.getInstance();
                    calendar4.add(5, 1);
                    calendar4.set(11, 0);
                    calendar4.set(12, 0);
                    calendar4.set(13, 0);
                    calendar4.set(14, 0);
                    long timeInMillis4 = calendar4.getTimeInMillis();
                    pushDataContinuation.state = 1;
                    // This time the DAO receives the continuation just created, so a later resume
                    // arrives with that object and takes the resumption branch above.
                    obj2 = pushDataDao2.findRecord(type, timeInMillis3, timeInMillis4, pushDataContinuation);
                    if (obj2 == coroutineSingletons2) {
                        return coroutineSingletons2;
                    }
                } catch (Exception e22) {
                    return null;
                }
                break;
            case 1:
                try {
                    w_2.n0(obj2);
                } catch (Exception e22) {
                    return null;
                }
                break;
            default:
                throw new IllegalStateException(c_2.I(""));
        }
        try {
            return (TimedRecord) obj2;
        } catch (Exception e3) {
            return null;
        }
    }

    // Counts the records stored between midnight today and midnight tomorrow; 0 on failure.
    public final Object countToday(kotlin.coroutines.Continuation continuation) {
        // Same two-step pattern as getTodayEntity, driven by a PushCountCoroutine; only the DAO
        // call and the conversion of its answer differ.
        PushCountCoroutine pushCountCoroutine;
        if (continuation instanceof PushCountCoroutine) {
            pushCountCoroutine = (PushCountCoroutine) continuation;
            int i = pushCountCoroutine.state;
            if ((i & Integer.MIN_VALUE) != 0) {
                pushCountCoroutine.state = i - Integer.MIN_VALUE;
                Object obj = pushCountCoroutine.result;
                Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                // Fallback count, returned unchanged whenever the query or the conversion fails.
                int i2 = 0;
                switch (pushCountCoroutine.state) {
                    case 0:
                        w_2.n0(obj);
                        try {
                            PushDataDao pushDataDao = getPushDataDao();
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(11, 0);
                            calendar.set(12, 0);
                            calendar.set(13, 0);
                            calendar.set(14, 0);
                            long timeInMillis = calendar.getTimeInMillis();
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.add(5, 1);
                            calendar2.set(11, 0);
                            calendar2.set(12, 0);
                            calendar2.set(13, 0);
                            calendar2.set(14, 0);
                            long timeInMillis2 = calendar2.getTimeInMillis();
                            pushCountCoroutine.state = 1;
                            // Counts every record in the range, whatever its type.
                            obj = pushDataDao.countInRange(timeInMillis, timeInMillis2, pushCountCoroutine);
                            if (obj == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        } catch (Exception e) {
                            // A failure reports 0, the same as an empty day.
                            return new Integer(i2);
                        }
                        break;
                    case 1:
                        try {
                            w_2.n0(obj);
                        } catch (Exception e) {
                            return new Integer(i2);
                        }
                        break;
                    default:
                        throw new IllegalStateException(c_2.I(""));
                }
                try {
                    // A null answer throws inside intValue and a non-Number answer fails the cast;
                    // both leave i2 at 0. A Long of 7 gives 7, while a value beyond int range is
                    // narrowed by intValue and wraps.
                    i2 = ((Number) obj).intValue();
                } catch (Exception e2) {
                }
                return new Integer(i2);
            }
        }
        // Fresh call path, step for step the same as the resumption branch above.
        pushCountCoroutine = new PushCountCoroutine(this, continuation);
        Object obj2 = pushCountCoroutine.result;
        Object coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
        int i3 = 0;
        switch (pushCountCoroutine.state) {
            case 0:
                w_2.n0(obj2);
                try {
                    PushDataDao pushDataDao2 = getPushDataDao();
                    Calendar calendar3 = Calendar.getInstance();
                    calendar3.set(11, 0);
                    calendar3.set(12, 0);
                    calendar3.set(13, 0);
                    calendar3.set(14, 0);
                    long timeInMillis3 = calendar3.getTimeInMillis();
                    Calendar calendar4 = Calendar.getInstance();
                    calendar4.add(5, 1);
                    calendar4.set(11, 0);
                    calendar4.set(12, 0);
                    calendar4.set(13, 0);
                    calendar4.set(14, 0);
                    long timeInMillis4 = calendar4.getTimeInMillis();
                    pushCountCoroutine.state = 1;
                    // The new PushCountCoroutine is what the DAO later resumes.
                    obj2 = pushDataDao2.countInRange(timeInMillis3, timeInMillis4, pushCountCoroutine);
                    if (obj2 == coroutineSingletons2) {
                        return coroutineSingletons2;
                    }
                } catch (Exception e3) {
                    return new Integer(i3);
                }
                break;
            case 1:
                try {
                    w_2.n0(obj2);
                } catch (Exception e3) {
                    return new Integer(i3);
                }
                break;
            default:
                throw new IllegalStateException(c_2.I(""));
        }
        try {
            // Same conversion rule as above: null or non-numeric answers leave the count at 0.
            i3 = ((Number) obj2).intValue();
        } catch (Exception e4) {
        }
        return new Integer(i3);
    }

    // Counts the records of the given type stored between midnight today and midnight tomorrow; 0 on failure.
    public final Object countTodayRecords(int type, kotlin.coroutines.Continuation continuation) {
        // A PushCleanupCoroutine drives this method's two steps, mirroring countToday but with a
        // type filter.
        PushCleanupCoroutine pushCleanupCoroutine;
        if (continuation instanceof PushCleanupCoroutine) {
            pushCleanupCoroutine = (PushCleanupCoroutine) continuation;
            int i = pushCleanupCoroutine.state;
            if ((i & Integer.MIN_VALUE) != 0) {
                pushCleanupCoroutine.state = i - Integer.MIN_VALUE;
                Object obj = pushCleanupCoroutine.result;
                Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                int i2 = 0;
                switch (pushCleanupCoroutine.state) {
                    case 0:
                        w_2.n0(obj);
                        try {
                            PushDataDao pushDataDao = getPushDataDao();
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(11, 0);
                            calendar.set(12, 0);
                            calendar.set(13, 0);
                            calendar.set(14, 0);
                            long timeInMillis = calendar.getTimeInMillis();
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.add(5, 1);
                            calendar2.set(11, 0);
                            calendar2.set(12, 0);
                            calendar2.set(13, 0);
                            calendar2.set(14, 0);
                            long timeInMillis2 = calendar2.getTimeInMillis();
                            pushCleanupCoroutine.state = 1;
                            // The type narrows the count to records of that type inside today's
                            // range.
                            obj = pushDataDao.countRecords(type, timeInMillis, timeInMillis2, pushCleanupCoroutine);
                            if (obj == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        } catch (Exception e) {
                            // A failure reports 0, the same as a day with no record of this type.
                            return new Integer(i2);
                        }
                        break;
                    case 1:
                        try {
                            w_2.n0(obj);
                        } catch (Exception e) {
                            return new Integer(i2);
                        }
                        break;
                    default:
                        throw new IllegalStateException(c_2.I(""));
                }
                try {
                    // Conversion as in countToday: null or non-numeric answers give 0.
                    i2 = ((Number) obj).intValue();
                } catch (Exception e2) {
                }
                return new Integer(i2);
            }
        }
        // Fresh call path, identical in steps to the resumption branch above.
        pushCleanupCoroutine = new PushCleanupCoroutine(this, continuation);
        Object obj2 = pushCleanupCoroutine.result;
        Object coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
        int i3 = 0;
        switch (pushCleanupCoroutine.state) {
            case 0:
                w_2.n0(obj2);
                try {
                    PushDataDao pushDataDao2 = getPushDataDao();
                    Calendar calendar3 = Calendar.getInstance();
                    calendar3.set(11, 0);
                    calendar3.set(12, 0);
                    calendar3.set(13, 0);
                    calendar3.set(14, 0);
                    long timeInMillis3 = calendar3.getTimeInMillis();
                    Calendar calendar4 = Calendar.getInstance();
                    calendar4.add(5, 1);
                    calendar4.set(11, 0);
                    calendar4.set(12, 0);
                    calendar4.set(13, 0);
                    calendar4.set(14, 0);
                    long timeInMillis4 = calendar4.getTimeInMillis();
                    pushCleanupCoroutine.state = 1;
                    // The DAO receives the continuation created just above, so a resume re-enters
                    // with it.
                    obj2 = pushDataDao2.countRecords(type, timeInMillis3, timeInMillis4, pushCleanupCoroutine);
                    if (obj2 == coroutineSingletons2) {
                        return coroutineSingletons2;
                    }
                } catch (Exception e3) {
                    return new Integer(i3);
                }
                break;
            case 1:
                try {
                    w_2.n0(obj2);
                } catch (Exception e3) {
                    return new Integer(i3);
                }
                break;
            default:
                throw new IllegalStateException(c_2.I(""));
        }
        try {
            i3 = ((Number) obj2).intValue();
        } catch (Exception e4) {
        }
        return new Integer(i3);
    }
}
