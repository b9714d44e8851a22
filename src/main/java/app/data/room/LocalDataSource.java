/*
 * Holds three untyped slots (cache, database, extra) whose meaning depends on the constructor used
 * and the interface method called. In its object-pool role, cache is the inner pool, database a
 * Factory and extra a Resetter. As a byte reader, database is a byte array and extra an int array
 * holding the offset. As a provider it builds a ReviewViewModel from three InstanceProviders. It
 * also serves as a Lottie value source and as a menu dispatcher. Static helpers build the
 * Crashlytics settings request headers and query parameters. A method only works when its slots
 * were filled with the types it casts to; otherwise it throws ClassCastException.
 */
package app.data.room;

import android.content.Context;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.airbnb.lottie.value.LottieFrameInfo;

import crash.InstallIdProvider;

import http.HeaderSet;

import inject.InstanceProvider;

import io.ByteSource;
import io.SourceReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.UrlOptions;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import pools.Factory;
import pools.Poolable;
import pools.Resetter;

import provider.ValueProvider;

import request.MergeJob;

import resolve.Resolver;

import settings.SettingsRequest;

import androidx.room.CoroutinesRoom;

import util.ObjectPool;

import values.StaticValue;

import viewmodel.ReviewViewModel;

public class LocalDataSource implements ObjectPool, Resolver, SourceReader, ValueProvider {

    /**
     * Holds the inner ObjectPool for acquire/release, the Integer provider for get, the fixed
     * value for getValue, a HashMap in the Runnable form, or the header set in the url form.
     */
    public Object cache;

    public final Object database;
    public Object extra;


    public LocalDataSource() {
        database = new LottieFrameInfo();
        cache = null;
    }

    /**
     * Argument order differs from the three-argument constructor: the first goes to cache and the
     * second to database. The int is ignored.
     */
    public LocalDataSource(Object obj, Object obj2, Object obj3, int i) {
        cache = obj;
        database = obj2;
        extra = obj3;
    }

    /**
     * Slots are filled in the order database, extra, cache.
     */
    public LocalDataSource(Object obj, Object obj2, Object obj3) {
        database = obj;
        extra = obj2;
        cache = obj3;
    }

    /**
     * Lottie form: this() puts a new LottieFrameInfo in database, and value is what getValue
     * returns for every frame.
     */
    public LocalDataSource(StaticValue value) {
        this();
        cache = value;
    }

    /**
     * Menu form: extra is the provider list that onMenuItemSelected walks, and database keeps the
     * runnable.
     */
    public LocalDataSource(Runnable runnable) {
        extra = new CopyOnWriteArrayList();
        cache = new HashMap();
        database = runnable;
    }

    /**
     * Url form: starts with an empty header set and rejects a null url at once.
     */
    public LocalDataSource(String str, UrlOptions options) {
        HeaderSet headerSet = HeaderSet.EMPTY;
        if (str == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        cache = headerSet;
        extra = options;
        database = str;
    }

    /**
     * Values that are null, such as a missing device field, are dropped by putHeader, so that
     * header is left out of the request.
     */
    public static void addHeaders(MergeJob job, SettingsRequest request) {
        putHeader(job, "X-CRASHLYTICS-GOOGLE-APP-ID", request.googleAppId);
        putHeader(job, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(job, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.2");
        putHeader(job, "Accept", "application/json");
        putHeader(job, "X-CRASHLYTICS-DEVICE-MODEL", request.deviceModel);
        putHeader(job, "X-CRASHLYTICS-OS-BUILD-VERSION", request.osBuildVersion);
        putHeader(job, "X-CRASHLYTICS-OS-DISPLAY-VERSION", request.osDisplayVersion);
        putHeader(job, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallIdProvider) request.installIdProvider).getInstallIds().installationId);
    }

    /**
     * Only non-null values are stored, so the header map never holds a null value.
     */
    public static void putHeader(MergeJob job, String str, String str2) {
        if (str2 != null) {
            ((Map) job.headers).put(str, str2);
        }
    }

    /**
     * instance is added only when the id is neither null nor empty, since TextUtils.isEmpty checks
     * both.
     */
    public static HashMap buildQueryParams(SettingsRequest request) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", request.buildVersion);
        hashMap.put("display_version", request.displayVersion);
        hashMap.put("source", Integer.toString(request.source));
        String str = request.instanceId;
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }

    @Override
    public final boolean release(Object obj) {
        // Poolable objects are flagged as released before the resetter runs and the object goes
        // back to the inner pool. acquire clears the flag again.
        if (obj instanceof Poolable) {
            ((Poolable) obj).getVerifier().released = true;
        }
        ((Resetter) extra).reset(obj);
        return ((ObjectPool) cache).release(obj);
    }

    @Override
    public final Object acquire() {
        // Pooled instances are reused first; the Factory builds a new one only when the inner pool
        // returns null.
        Object instance = ((ObjectPool) cache).acquire();
        if (instance == null) {
            instance = ((Factory) database).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                instance.getClass().toString();
            }
        }
        if (instance instanceof Poolable) {
            ((Poolable) instance).getVerifier().released = false;
        }
        return instance;
    }

    // Reads into the byte buffer at the position kept in the first slot of extra, then advances it.
    @Override
    public final void read(ByteSource source, int length) throws IOException {
        try {
            // With offset 10 and length 4, the bytes land at 10..13 and the offset becomes 14. If
            // the read throws, the offset is not advanced, and the source is closed in both cases.
            source.read((byte[]) database, ((int[]) extra)[0], length);
            int[] iArr = (int[]) extra;
            iArr[0] = iArr[0] + length;
        } finally {
            source.close();
        }
    }

    @Override
    public final Object get() {
        // Each call asks all three providers again and builds a new ReviewViewModel.
        Context context = (Context) ((InstanceProvider) database).get();
        String str = (String) ((InstanceProvider) extra).get();
        int intValue = ((Integer) ((InstanceProvider) cache).get()).intValue();
        return new ReviewViewModel(context, str, intValue);
    }

    @Override
    public final Object resolve() {
        com.mbridge.msdk.advanced.a.e_2.v(database);
        throw null;
    }

    /**
     * Ignores the frame info and returns the same stored value for every frame.
     */
    public Object getValue(LottieFrameInfo frameInfo) {
        return cache;
    }

    public final Object setFrameInfo(float startFrame, float endFrame, Object startValue, Object endValue,
                                     float linearProgress, float interpolatedProgress, float overallProgress) {
        // Records the frame data in the LottieFrameInfo held in database and passes the returned
        // info to getValue.
        LottieFrameInfo frameInfo = ((LottieFrameInfo) database).set(startFrame, endFrame, startValue, endValue,
                linearProgress, interpolatedProgress, overallProgress);
        return getValue(frameInfo);
    }

    public final boolean onMenuItemSelected(MenuItem item) {
        // Providers are asked in list order, and the first that handles the item ends the walk.
        // The copy-on-write list iterates over a snapshot, so providers can be added or removed
        // during the loop.
        for (MenuProvider provider : (CopyOnWriteArrayList<MenuProvider>) extra) {
            if (provider.onMenuItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

}
