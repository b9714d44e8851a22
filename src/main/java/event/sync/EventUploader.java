/*
 * Uploads locally stored events to a remote endpoint, using suspending functions written out as
 * explicit state machines. syncPendingEvents reads pending rows from the Room event database and,
 * when there are any, hands them to uploadEvents. uploadEvents turns each row into a JSON object,
 * encrypts the array, builds a URL from the configured or default host plus a timestamp, and posts
 * it with an encrypted device payload. On a 200 response it records a tracking event and then runs
 * a write transaction on the event DAO with the same list. On any other code it only records the
 * tracking event. Each method keeps its progress in its own continuation frame, and the frame's
 * label picks where execution resumes.
 */
package event.sync;

import android.os.CancellationSignal;

import app.ads2.DeviceInfo;
import app.ads2.EventTracker;

import kotlin.coroutines.Continuation;

import app.requestlimit.QueryCallable;

import app.settings.JsonSettings;

import c5.CacheKey;
import c5.MergeJob;

import com.zalvifen.focus.event.room.EventDatabase;

import com.bumptech.glide.c_2;

import config.SettingKey;

import f5.HexCodec;
import network.RemoteClient;
import network.RemoteResponse;

import m4.AdConfig2;

import text.StringUtils;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import org.json.JSONArray;
import org.json.JSONObject;

import coroutines.CoroutineUtils;

import strings.HashBuilder;

import sdk.util.SdkUtils;

import kotlin.Pair;
import kotlin.Unit;

import collections.MapUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.CoroutinesRoom;

import java.util.LinkedHashMap;
import java.util.List;

public final class EventUploader {

    /**
     * Label 0 runs the query, label 1 resumes with the query result, and label 2 resumes after the
     * upload has finished. The method returns COROUTINE_SUSPENDED whenever a step suspends, and
     * Unit otherwise.
     */
    public final Object syncPendingEvents(Continuation continuation) throws Exception {
        EventUploader uploader2;
        SyncPendingContinuation continuation2;
        // Reuse the caller's frame only when it is being resumed
        if (continuation instanceof SyncPendingContinuation) {
            continuation2 = (SyncPendingContinuation) continuation;
            int i = continuation2.label;
            // Integer.MIN_VALUE is the flag that invokeSuspend sets. Subtracting it restores the
            // stored label, so MIN_VALUE + 1 becomes 1.
            if ((i & Integer.MIN_VALUE) != 0) {
                continuation2.label = i - Integer.MIN_VALUE;
            } else {
                continuation2 = new SyncPendingContinuation(this, continuation);
            }
        } else {
            continuation2 = new SyncPendingContinuation(this, continuation);
        }
        Object result = continuation2.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = continuation2.label;
        Unit unit = Unit.INSTANCE;
        MergeJob eventDao;
        if (i2 != 0) {
            if (i2 == 1) {
                uploader2 = continuation2.uploader;
                // Rethrows if the query resumed with a failure, before the result is used as the
                // row list.
                CoroutineUtils.throwOnFailure(result);
            } else if (i2 == 2) {
                // Label 2 means the upload step has already completed, so all that is left is to
                // return Unit.
                CoroutineUtils.throwOnFailure(result);
                return unit;
            } else {
                // Any other label means the frame is in an invalid state.
                throw new IllegalStateException(c_2.I(""));
            }
        } else {
            CoroutineUtils.throwOnFailure(result);
            EventDatabase eventDatabase = (EventDatabase) EventDatabase.lazyInstance.getValue();
            SyncPendingContinuation coroutineSingletons2 = continuation2;
            // The uploader and label are stored before the query, so a query that suspends resumes
            // at label 1 with this instance.
            coroutineSingletons2.uploader = this;
            coroutineSingletons2.label = 1;
            eventDao = eventDatabase.getEventDao();
            eventDao.getClass();
            c_2.I("");
            // The query binds no arguments, and the callable runs it against the DAO.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(c_2.I(""), 0);
            CancellationSignal cancellationSignal = new CancellationSignal();
            // This is a non-transactional read, and the cancellation signal lets coroutine
            // cancellation abort the SQLite query. It returns COROUTINE_SUSPENDED if it must wait,
            // or the row list directly.
            result = CoroutinesRoom.execute((RoomDatabase) eventDao.database, false, cancellationSignal, new QueryCallable(8, eventDao, acquire), coroutineSingletons2);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
            uploader2 = this;
        }
        List<CacheKey> list = (List) result;
        // With an empty list there is nothing to send, and uploadEvents is never called.
        if (list.isEmpty()) {
            return unit;
        }
        c_2.I("");
        c_2.I("");
        list.size();
        SyncPendingContinuation coroutineSuspended = continuation2;
        // The uploader reference is cleared because label 2 does not need it. The frame is passed
        // as the completion for uploadEvents, so that call resumes this method at label 2.
        coroutineSuspended.uploader = null;
        coroutineSuspended.label = 2;
        if (uploader2.uploadEvents(list, coroutineSuspended) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return unit;
    }

    /**
     * Label 0 builds and posts the payload, label 1 resumes with the RemoteResponse, and label 2
     * resumes after the database transaction. The list argument is only read at label 0, because
     * on resume the list comes from the frame.
     */
    public final Object uploadEvents(List list, Continuation continuation) throws Exception {
        EventUploader uploader2;
        UploadEventsContinuation continuation2;
        // Reuse the caller's frame only when it is being resumed
        if (continuation instanceof UploadEventsContinuation) {
            continuation2 = (UploadEventsContinuation) continuation;
            int i = continuation2.label;
            if ((i & Integer.MIN_VALUE) != 0) {
                continuation2.label = i - Integer.MIN_VALUE;
            } else {
                continuation2 = new UploadEventsContinuation(this, continuation);
            }
        } else {
            continuation2 = new UploadEventsContinuation(this, continuation);
        }
        Object result = continuation2.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = continuation2.label;
        Unit unit = Unit.INSTANCE;
        if (i2 != 0) {
            if (i2 == 1) {
                // invokeSuspend passes null for the list, so it is restored here from the frame.
                list = (List) continuation2.events;
                uploader2 = continuation2.uploader;
                CoroutineUtils.throwOnFailure(result);
            } else if (i2 == 2) {
                CoroutineUtils.throwOnFailure(result);
                return unit;
            } else {
                throw new IllegalStateException(c_2.I(""));
            }
        } else {
            CoroutineUtils.throwOnFailure(result);
            JSONArray jSONArray = new JSONArray();
            for (CacheKey cacheKey : (List<CacheKey>) list) {
                // Blank or null params start an empty object; otherwise params must be valid JSON
                // text, or the constructor throws JSONException. The row fields put below
                // overwrite any params keys that share their names.
                JSONObject jSONObject = StringUtils.isBlank(cacheKey.params) ? new JSONObject() : new JSONObject(cacheKey.params);
                jSONObject.put(c_2.I(""), cacheKey.id);
                jSONObject.put(c_2.I(""), cacheKey.name);
                jSONObject.put(c_2.I(""), cacheKey.time);
                jSONObject.put(c_2.I(""), cacheKey.sessionId);
                jSONObject.put(c_2.I(""), cacheKey.userId);
                jSONObject.put(c_2.I(""), cacheKey.locale);
                jSONObject.put(c_2.I(""), cacheKey.appVersion);
                jSONObject.put(c_2.I(""), cacheKey.platform);
                jSONObject.put(c_2.I(""), cacheKey.deviceId);
                jSONArray.put(jSONObject);
            }
            // The whole array is encrypted as one string with SdkUtils.keyPart, and the result is
            // passed to post.
            String encrypt = HexCodec.encrypt(jSONArray.toString(), SdkUtils.keyPart);
            RemoteClient remoteClient = RemoteClient.INSTANCE;
            String hostKey = SdkUtils.hostKey;
            String defaultHost = SdkUtils.defaultHost;
            JsonSettings.Companion.getClass();
            JsonSettings settings = JsonSettings.Companion.getDefaultInstance();
            settings.getClass();
            SettingKey settingKey = new SettingKey(hostKey, "");
            String host;
            // Use the stored host when present, else the built-in default
            if (settings.getEncrypted()) {
                host = JsonSettings.Companion.readValue(settingKey);
                if (StringUtils.isBlank(host)) {
                    host = JsonSettings.Companion.decodeValue(defaultHost);
                }
            } else {
                String stored = JsonSettings.Companion.readValue(settingKey);
                host = !StringUtils.isBlank(stored) ? stored : defaultHost;
            }
            // The URL is the host, a fixed piece, SdkUtils.pathSegment, another piece, the current
            // time in milliseconds and a closing piece. Calls made in different milliseconds
            // therefore get different URLs.
            StringBuilder append = HashBuilder.start(host)
                    .append(c_2.I(""));
            append.append(SdkUtils.pathSegment);
            append.append(c_2.I(""))
                    .append(System.currentTimeMillis())
                    .append(c_2.I(""));
            String sb = append.toString();
            DeviceInfo.placeholder.getClass();
            DeviceInfo deviceInfo = DeviceInfo.instance;
            String buildEncryptedPayload = deviceInfo.buildEncryptedPayload();
            // These fields are saved before posting, so a suspended post resumes at label 1 with
            // this instance and the same list.
            continuation2.uploader = this;
            continuation2.events = (List) list;
            continuation2.label = 1;
            Object post = remoteClient.post(sb, encrypt, buildEncryptedPayload, continuation2);
            if (post == coroutineSingletons) {
                return coroutineSingletons;
            }
            uploader2 = this;
            result = post;
        }
        // Both the direct path and the resumed path arrive here with the post result.
        RemoteResponse remoteResponse = (RemoteResponse) result;
        EventUploader uploadEvents = uploader2;
        uploadEvents.getClass();
        String trafficKey = SdkUtils.hostKey;
        String trafficDefault = SdkUtils.defaultHost;
        JsonSettings.Companion.getClass();
        JsonSettings trafficSettings = JsonSettings.Companion.getDefaultInstance();
        trafficSettings.getClass();
        // The host is resolved again by the same rules as before the post, so the tracked host
        // reflects the setting at response time.
        SettingKey trafficSettingKey = new SettingKey(trafficKey, "");
        String trafficHost;
        if (trafficSettings.getEncrypted()) {
            trafficHost = JsonSettings.Companion.readValue(trafficSettingKey);
            if (StringUtils.isBlank(trafficHost)) {
                trafficHost = JsonSettings.Companion.decodeValue(trafficDefault);
            }
        } else {
            String stored = JsonSettings.Companion.readValue(trafficSettingKey);
            trafficHost = !StringUtils.isBlank(stored) ? stored : trafficDefault;
        }
        // The tracking parameters are the response code, error code, message and host, kept in
        // insertion order.
        LinkedHashMap mapOf = MapUtils.toLinkedHashMap(new Pair(c_2.I(""), remoteResponse.code), new Pair(c_2.I(""), remoteResponse.errorCode), new Pair(c_2.I(""), remoteResponse.message), new Pair(c_2.I(""), trafficHost));
        int i3 = remoteResponse.code;
        EventTracker.Companion.getClass();
        // Only an exact 200 runs the database transaction; any other code, including other 2xx
        // codes, skips it.
        if (i3 == 200) {
            EventTracker.launchDefaults(EventTracker.instance, c_2.I(""), AdConfig2.defaultValue, mapOf, 52);
            // The frame fields are cleared and the label set to 2 before the transaction, so a
            // suspension there resumes straight to returning Unit.
            continuation2.uploader = null;
            continuation2.events = null;
            continuation2.label = 2;
            EventDatabase eventDatabase = (EventDatabase) EventDatabase.lazyInstance.getValue();
            MergeJob eventDao = eventDatabase.getEventDao();
            // This is a transactional execute over the list that was just uploaded.
            Object executeTransaction = CoroutinesRoom.execute((RoomDatabase) eventDao.database, true, new QueryCallable(7, eventDao, list), continuation2);
            if (executeTransaction != coroutineSingletons) {
                executeTransaction = unit;
            }
            if (executeTransaction == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            EventTracker.launchDefaults(EventTracker.instance, c_2.I(""), AdConfig2.defaultValue, mapOf, 52);
        }
        return unit;
    }
}
