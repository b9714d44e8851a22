/*
 * Chooses which document popup to show and builds its title and body labels, written as
 * hand-rolled suspend functions. A caller runs checkAvailable first. It throws on a blocked state,
 * and checkQuota then compares today's stored count against the daily limit. buildPopup walks the
 * configured categories and filters each by its enabled flag, its hour window and checkCount. It
 * hands the first survivor to buildPopupFor, which enforces a per-category cooldown and calls
 * createPopupData. Each suspending method keeps its locals in its own continuation class, and a
 * rejected category records its reason in errorMessage, which becomes the exception message when
 * no category is left.
 */
package app.popup;

import android.content.Context;

import com.zalvifen.focus.core.AllDocumentFocus;
import com.zalvifen.focus.popup.room.PushDataRoom;

import config2.Config;
import config2.RetryPolicy;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import poster.Poster;

import qg.w_2;

import receiver.ShowLabelsRunnable;
import app.receiver.ToolbarLabels;

import app.data.room.TimedRecord;

public final class DocumentPopupStrategy implements PopupStrategy {
    /**
     * Holds the reason the latest category was rejected on this instance; buildPopup throws it
     * when its search ends without a category, so it reflects whichever check failed last.
     */
    public String errorMessage = com.bumptech.glide.c_2.I("");

    /**
     * Only one provider is invoked: an isSuccess of exactly 1 selects successProvider, and any
     * other value selects failProvider; the result is cast to String.
     */
    public static String pick(int isSuccess, LabelProvider failProvider, LabelProvider successProvider) {
        return (String) (1 == isSuccess ? successProvider.invoke() : failProvider.invoke());
    }

    /**
     * Fills title and body for category types 1, 2 and 3, each with its own LabelProvider numbers.
     * For example, type 2 with isSuccess 1 gives title 11 and body 9, and with isSuccess 0 gives
     * title 10 and body 8. Any other type returns the labels with title and body left as the
     * ToolbarLabels constructor set them.
     */
    public static ToolbarLabels createPopupData(Context context, int categoryType, int isSuccess) {
        final ToolbarLabels labels = new ToolbarLabels(categoryType, isSuccess);
        switch (categoryType) {
            case 1: {
                labels.title = pick(isSuccess, new LabelProvider(context, 2), new LabelProvider(context, 3));
                labels.body = pick(isSuccess, new LabelProvider(context, 0), new LabelProvider(context, 1));
                break;
            }
            case 2: {
                labels.title = pick(isSuccess, new LabelProvider(context, 10), new LabelProvider(context, 11));
                labels.body = pick(isSuccess, new LabelProvider(context, 8), new LabelProvider(context, 9));
                break;
            }
            case 3: {
                labels.title = pick(isSuccess, new LabelProvider(context, 6), new LabelProvider(context, 7));
                labels.body = pick(isSuccess, new LabelProvider(context, 4), new LabelProvider(context, 5));
                break;
            }
        }
        return labels;
    }

    @Override
    public final Object buildPopup(Context context, Continuation $completion) throws Exception {
        PopupLoopContinuation loopCont;
        resolve: {
            // A continuation of this type with the top bit set comes from invokeSuspend resuming
            // this call, so the bit is cleared and its saved state reused; anything else is the
            // caller's continuation and gets wrapped in a new one.
            if ($completion instanceof PopupLoopContinuation) {
                loopCont = (PopupLoopContinuation) $completion;
                int flags = loopCont.resumeFlags;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    loopCont.resumeFlags = flags - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            loopCont = new PopupLoopContinuation(this, $completion);
        }
        Object labels = loopCont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int flags = loopCont.resumeFlags;
        DocumentPopupStrategy self;
        search: {
            Object current;
            Context ctx;
            found: {
                Iterator it;
                if (flags == 0) {
                    w_2.n0(labels);
                    // A null map or entry set ends the search at once, so the thrown message is
                    // whatever errorMessage already held.
                    Map stringMap = Config.instance.settings.popup.categories;
                    if (stringMap == null) {
                        self = this;
                        break search;
                    }
                    Set entries = stringMap.entrySet();
                    if (entries == null) {
                        self = this;
                        break search;
                    }
                    it = ((Iterable) entries).iterator();
                    self = this;
                    ctx = context;
                } else {
                    // Any state other than 0, 1 or 2 throws IllegalStateException.
                    if (flags != 1) {
                        if (flags != 2) {
                            throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
                        }
                        w_2.n0(labels);
                        return labels;
                    }
                    // Restores the loop exactly where checkCount suspended; labels now holds
                    // checkCount's Boolean, and true means that entry reached its retry count, so
                    // the scan goes on to the next one.
                    current = loopCont.current;
                    it = loopCont.iterator;
                    ctx = loopCont.context;
                    self = loopCont.strategy;
                    w_2.n0(labels);
                    // the category passed its count check before suspending
                    if (!(Boolean) labels) {
                        break found;
                    }
                }
                // The loop stops at the first entry that is enabled, inside its hour window and
                // under its retry count, leaving it in current. Setting isFound to 1 makes the
                // while test fail, which ends the loop, while every rejected entry sets isFound to
                // 0 and moves on. An exhausted iterator leaves current null.
                int isFound;
                do {
                    if (!it.hasNext()) {
                        current = null;
                        break;
                    }
                    current = it.next();
                    Map.Entry entry = (Map.Entry) current;
                    RetryPolicy value = (RetryPolicy) entry.getValue();
                    int isValid;
                    if (value.enabled) {
                        isValid = 1;
                    } else {
                        self.errorMessage = com.bumptech.glide.c_2.I("");
                        isValid = 0;
                    }
                    if (isValid != 0) {
                        RetryPolicy policy = (RetryPolicy) entry.getValue();
                        int minSize = policy.minSize;
                        long duration = System.currentTimeMillis();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(duration);
                        // Calendar field 11 is HOUR_OF_DAY, so value1 runs from 0 to 23 and the
                        // window is [minSize, maxSize). For 9 and 17, hours 9 to 16 pass. For 22
                        // and 6, the wrapping branch passes 22, 23 and 0 to 5. Equal bounds let no
                        // hour pass.
                        int value1 = calendar.get(11);
                        int maxSize = policy.maxSize;
                        int inWindow;
                        // the hour window may wrap past midnight
                        int index = minSize <= maxSize ? (minSize <= value1 && value1 < maxSize ? 1 : 0) : (minSize <= value1 && value1 < 24 ? 1 : 0) != 0 || (0 <= value1 && value1 < maxSize ? 1 : 0) != 0 ? 1 : 0;
                        if (index != 0) {
                            inWindow = 1;
                        } else {
                            self.errorMessage = com.bumptech.glide.c_2.I("");
                            inWindow = 0;
                        }
                        if (inWindow != 0) {
                            int id = ((Number) entry.getKey()).intValue();
                            RetryPolicy value2 = (RetryPolicy) entry.getValue();
                            // Locals are stored and the state set to 1 before the call, so that if
                            // checkCount suspends, invokeSuspend can re-enter buildPopup and
                            // continue from this same entry.
                            loopCont.strategy = self;
                            loopCont.context = ctx;
                            loopCont.iterator = it;
                            loopCont.current = current;
                            loopCont.resumeFlags = 1;
                            Object countResult = self.checkCount(id, value2, loopCont);
                            if (countResult == suspended) {
                                return suspended;
                            }
                            // checkCount returns true when the retry count is reached, so only
                            // false selects this entry.
                            if (!(Boolean) countResult) {
                                isFound = 1;
                                continue;
                            }
                        }
                    }
                    isFound = 0;
                } while (isFound == 0);
            }
            Map.Entry data = (Map.Entry) current;
            if (data != null) {
                // The saved fields are cleared before the last call because state 2 reads none of
                // them, and keeping them would hold the context and iterator while buildPopupFor
                // runs.
                loopCont.strategy = null;
                loopCont.context = null;
                loopCont.iterator = null;
                loopCont.current = null;
                loopCont.resumeFlags = 2;
                labels = self.buildPopupFor(ctx, data, loopCont);
                if (labels == suspended) {
                    return suspended;
                }
                return labels;
            }
        }
        // Reached when the map was missing or no entry survived the checks.
        throw new Exception(self.errorMessage);
    }

    @Override
    public final void show(ToolbarLabels data, PopupCoroutineContinuation $completion) {
        Poster.post(
                Poster.MAIN,
                new ShowLabelsRunnable(data)
        );
    }

    /**
     * Throws when AllDocumentFocus.sdkReady is true, when the orientation is landscape (value 2 is
     * Configuration.ORIENTATION_LANDSCAPE), or when the popup setting in Config is disabled.
     * Otherwise it returns checkQuota's suspension marker or Unit.
     */
    public final Object checkAvailable(Context context, Continuation $completion) throws Exception {
        if (AllDocumentFocus.sdkReady) {
            throw new Exception(com.bumptech.glide.c_2.I(""));
        }
        if (2 == context.getResources().getConfiguration().orientation) {
            throw new Exception(com.bumptech.glide.c_2.I(""));
        }
        if (!Config.instance.settings.popup.enabled) {
            throw new Exception(com.bumptech.glide.c_2.I(""));
        }
        Object labels = this.checkQuota($completion);
        if (labels == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return labels;
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes when the configured daily limit is 0 or today's stored count is below it, and throws
     * otherwise. With a limit of 3, counts 0 to 2 pass and 3 or more throw. State 1 resumes after
     * countToday suspended, with the limit restored from state rather than reread from Config.
     */
    public final Object checkQuota(Continuation $completion) throws Exception {
        CheckQuotaContinuation quotaCont;
        resolve: {
            if ($completion instanceof CheckQuotaContinuation) {
                quotaCont = (CheckQuotaContinuation) $completion;
                int flags = quotaCont.resumeFlags;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    quotaCont.resumeFlags = flags - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            quotaCont = new CheckQuotaContinuation(
                    this,
                    $completion
            );
        }
        Object count = quotaCont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int flags = quotaCont.resumeFlags;
        Unit unit = Unit.INSTANCE;
        int quota;
        if (flags != 0) {
            if (flags != 1) {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            quota = quotaCont.state;
            w_2.n0(count);
        } else {
            w_2.n0(count);
            quota = Config.instance.settings.popup.dailyLimit;
            // A limit of 0 disables the check, and no database query is made.
            if (quota == 0) {
                return unit;
            }
            PushDataRoom dao = (PushDataRoom) PushDataRoom.instanceLazy.getValue();
            quotaCont.state = quota;
            quotaCont.resumeFlags = 1;
            count = dao.countToday(quotaCont);
            if (count == suspended) {
                return suspended;
            }
        }
        if (((Number) count).intValue() >= quota) {
            throw new Exception(com.bumptech.glide.c_2.I(""));
        }
        return unit;
    }

    /**
     * Loads today's record for the entry's category and throws if that record's timestamp falls
     * within the policy's cooldown; otherwise it builds the labels. A missing record or a zero
     * timestamp gives isSuccess 0. State 1 resumes after getTodayEntity suspended, restoring entry
     * and context from the continuation.
     */
    public final Object buildPopupFor(Context context, Map.Entry entry, Continuation $completion) throws Exception {
        ShowPopupContinuation popupCont;
        resolve: {
            if ($completion instanceof ShowPopupContinuation) {
                popupCont = (ShowPopupContinuation) $completion;
                int flags = popupCont.resumeFlags;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    popupCont.resumeFlags = flags - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            popupCont = new ShowPopupContinuation(this, $completion);
        }

        Object labels = popupCont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int flags = popupCont.resumeFlags;
        if (flags != 0) {
            if (flags != 1) {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            entry = popupCont.entry;
            context = popupCont.context;
            w_2.n0(labels);
        } else {
            w_2.n0(labels);
            PushDataRoom dao = (PushDataRoom) PushDataRoom.instanceLazy.getValue();
            int categoryType = ((Number) entry.getKey()).intValue();
            popupCont.strategy = this;
            popupCont.context = context;
            popupCont.entry = entry;
            popupCont.resumeFlags = 1;
            labels = dao.getTodayEntity(categoryType, popupCont);
            if (labels == suspended) {
                return suspended;
            }
        }
        TimedRecord todayEntity = (TimedRecord) labels;
        int isSuccess;
        int categoryType;
        if (todayEntity != null) {
            long duration = todayEntity.duration;
            if (duration != 0L) {
                // timeoutMs is converted with TimeUnit.MINUTES, so it is read as minutes. With
                // timeoutMs 30 and a record stamped 10 minutes ago, 600000 is at most 1800000, so
                // the call throws with the category number appended to the message.
                if (System.currentTimeMillis() - duration <= TimeUnit.MINUTES.toMillis(((RetryPolicy) entry.getValue()).timeoutMs)) {
                    throw new Exception(com.bumptech.glide.c_2.I("")
                            + ((Number) entry.getKey()).intValue());
                }
                // XOR with 1 flips the lowest bit of the stored status: status 0 gives isSuccess
                // 1, and status 1 gives 0.
                isSuccess = todayEntity.status ^ 1;
                categoryType = ((Number) entry.getKey()).intValue();
            } else {
                categoryType = ((Number) entry.getKey()).intValue();
                isSuccess = 0;
            }
        } else {
            categoryType = ((Number) entry.getKey()).intValue();
            isSuccess = 0;
        }
        return createPopupData(context, categoryType, isSuccess);
    }

    /**
     * Returns Boolean true when today's stored record count for the category has reached
     * policy.retryCount, recording a rejection in errorMessage. It returns false when the count is
     * below the limit or retryCount is 0. With retryCount 2, counts 0 and 1 give false and 2 gives
     * true. State 1 resumes after countTodayRecords suspended, restoring quota and the strategy.
     */
    public final Object checkCount(int categoryType, RetryPolicy policy, Continuation $completion) {
        CheckCountContinuation countCont;
        resolve: {
            if ($completion instanceof CheckCountContinuation) {
                countCont = (CheckCountContinuation) $completion;
                int flags = countCont.resumeFlags;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    countCont.resumeFlags = flags - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            countCont = new CheckCountContinuation(this, $completion);
        }
        Object labels = countCont.result;
        CoroutineSingletons countResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        int flags = countCont.resumeFlags;
        boolean reached = true;
        int quota;
        DocumentPopupStrategy self;
        if (flags != 0) {
            if (flags != 1) {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            quota = countCont.quota;
            self = countCont.strategy;
            w_2.n0(labels);
        } else {
            w_2.n0(labels);
            quota = policy.retryCount;
            // A retryCount of 0 means no limit, so no query runs; policy is read only in state 0,
            // which is why a resumed call may pass null for it.
            if (quota == 0) {
                return Boolean.FALSE;
            }
            PushDataRoom dao = (PushDataRoom) PushDataRoom.instanceLazy.getValue();
            countCont.strategy = this;
            countCont.quota = quota;
            countCont.resumeFlags = 1;
            labels = dao.countTodayRecords(categoryType, countCont);
            if (labels == countResult) {
                return countResult;
            }
            self = this;
        }
        if (((Number) labels).intValue() >= quota) {
            self.errorMessage = com.bumptech.glide.c_2.I("");
        } else {
            reached = false;
        }
        return reached;
    }
}
