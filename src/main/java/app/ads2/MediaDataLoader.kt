/*
 * Serves as a mode-switched adapter for several Glide and media interfaces. The mode picks the
 * behaviour: in build, 18 and 20 select other loaders, and in j and n, 22 reads an
 * AssetFileDescriptor slice while every other mode reads a whole ParcelFileDescriptor. The file
 * also opens files read-only and copies a GIF's buffer into a byte-array resource. Its companion
 * holds unrelated helpers that rebuild a Facebook AccessToken from JSON, report whether a current
 * token is valid, and create a search fragment or start the file-tab screen.
 */
package app.ads2

import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import com.bumptech.glide.c_2
import com.facebook.internal.Utility
import java.io.File
import java.io.FileDescriptor
import java.io.InputStream
import java.util.ArrayList
import java.util.Date
import com.bumptech.glide.load.engine.Resource
import m6.FragmentMode
import o8.d0_2
import o8.x_2
import o8.y_2
import org.json.JSONException
import org.json.JSONObject
import app.ui.search.SearchFragment
import r8.c0_2
import r8.h0_2

class MediaDataLoader(@JvmField var mode: Int) : com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy, y_2, o8.m_2, h0_2, u8.a_2, v8.f_2, com.bumptech.glide.util.pool.FactoryPools.Resetter<Any> {

    /**
     * Only the listed values pass through as the mode and any other value becomes 0, so (13, x)
     * gives mode 13 and (4, x) gives mode 0; i2 is ignored. None of the listed values is 18, 20 or
     * 22, so those modes come only from the primary constructor or, for 22, from the Any?
     * constructor.
     */
    constructor(i: Int, i2: Int) : this(
        when (i) {
            1, 2, 3, 5, 6, 7, 8, 9, 28, 14, 13, 12, 10, 11, 29 -> i
            else -> 0
        }
    )

    constructor(o: Any?) : this(22)

    override fun getDataClass(): Class<ParcelFileDescriptor> {
        return ParcelFileDescriptor::class.java
    }

    override fun close(o: ParcelFileDescriptor) {
        (o as ParcelFileDescriptor).close()
    }

    override fun teardown() {
    }

    override fun transcode(f0: Resource<Any>, k: com.bumptech.glide.load.Options): Resource<ByteArray> {
        val byteBuf = (f0.get() as com.bumptech.glide.load.resource.gif.GifDrawable).buffer.asReadOnlyBuffer()
        // The backing array is only reused for a writable heap buffer that covers it completely
        val safeArray = if (!byteBuf.isReadOnly && byteBuf.hasArray()) {
            y0.b_2(byteBuf.array(), byteBuf.arrayOffset(), byteBuf.limit())
        } else {
            null
        }
        val byteArray: ByteArray =
            if (safeArray != null && safeArray.b == 0 && safeArray.c == (safeArray.d as ByteArray).size) {
                byteBuf.array()
            } else {
                // The copy takes bytes from index 0 up to the limit, whatever position the
                // original buffer had.
                val readOnlyBuffer = byteBuf.asReadOnlyBuffer()
                val byteArray = ByteArray(readOnlyBuffer.limit())
                readOnlyBuffer.position(0)
                readOnlyBuffer.get(byteArray)
                byteArray
            }

        return c0_2(byteArray)
    }

    override fun reset(o: Any) {
    }

    override fun build(c0: o8.c0_2): x_2 {
        // The c0 argument supplies the inner loader for modes 20 and the default: Uri to
        // AssetFileDescriptor for 20, and o8.n_2 to InputStream otherwise.
        return when (mode) {
            18 -> o8.e_2(pe.b_2(this, 11), 0)
            20 -> d0_2(c0.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
            else -> o8.h0_2(c0.build(o8.n_2::class.java, InputStream::class.java))
        }
    }

    override fun open(file: File): ParcelFileDescriptor {
        val open = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        return open
    }

    override fun j(extractor: MediaExtractor, o: Any) {
        when (mode) {
            // Mode 22 passes the start offset and length so that only the asset's slice of the
            // shared file descriptor is read.
            22 -> {
                val fileDescriptor = o as AssetFileDescriptor
                extractor.setDataSource(
                    fileDescriptor.fileDescriptor,
                    fileDescriptor.startOffset,
                    fileDescriptor.length
                )
            }
            else -> {
                extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
            }
        }
    }
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(objectJson: JSONObject): com.facebook.AccessToken {
            val version = objectJson.getInt("version")
            // Only formats up to version 1 are accepted; a higher version throws a
            // FacebookException before any other field is read.
            if (version > 1) throw com.facebook.FacebookException("Unknown AccessToken serialization format.")

            val token = objectJson.getString("token")
            val expiresMilliseconds = objectJson.getLong("expires_at")
            val permissionsArray = objectJson.getJSONArray("permissions")
            val declinedPermissionsArray = objectJson.getJSONArray("declined_permissions")
            // expired_permissions is optional, and when it is absent an empty list is used instead
            // of failing.
            val expiredPermissionsArray = objectJson.optJSONArray("expired_permissions")
            val lastRefreshMilliseconds = objectJson.getLong("last_refresh")
            val source = objectJson.getString("source")
            // valueOf throws IllegalArgumentException if the stored source name matches no
            // AccessTokenSource constant.
            val accessTokenSource = com.facebook.AccessTokenSource.valueOf(source)
            val applicationId = objectJson.getString("application_id")
            val userId = objectJson.getString("user_id")
            // When the field is missing, the value 0 becomes the epoch date.
            val dataAccessExpirationMilliseconds = objectJson.optLong("data_access_expiration_time", 0)
            val dataAccessExpiration = Date(dataAccessExpirationMilliseconds)
            val graphDomain = objectJson.optString("graph_domain", null)
            return com.facebook.AccessToken(
                token, applicationId, userId, Utility.jsonArrayToStringList(permissionsArray),
                Utility.jsonArrayToStringList(declinedPermissionsArray),
                if (expiredPermissionsArray == null) ArrayList() else Utility.jsonArrayToStringList(
                    expiredPermissionsArray
                ),
                accessTokenSource, Date(expiresMilliseconds), Date(lastRefreshMilliseconds), dataAccessExpiration, graphDomain
            )
        }

        @JvmStatic
        fun getCurrentAccessToken(): com.facebook.AccessToken?  {
            return com.facebook.AccessTokenManager.getInstance().currentAccessToken
        }

        @JvmStatic
        fun isLoggedIn(): Boolean {
            val accessToken = com.facebook.AccessTokenManager.getInstance().currentAccessToken
            // The token counts as logged in right up to and including the exact expiry instant,
            // because only a current time after expires fails.
            return accessToken != null && !Date().after(accessToken.expires)
        }

        @JvmStatic
        fun createTabFragment(): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle().apply {
                // The mode is stored as an ordinal, so its value shifts if the FragmentMode
                // constants are reordered.
                putInt(c_2.I(""), FragmentMode.SEARCH.ordinal)
            }
            fragment.arguments = bundle
            return fragment
        }
        @JvmStatic
        fun startFileTab(i: Int, z: Boolean, fragmentManager: FragmentActivity) {
            // The tab index i and the flag z are attached as two separate one-element pair arrays
            // before the intent is passed on with the activity.
            val intent = c_2.D(FileTabPageAct::class.java)
            val pairs = arrayOf(
                c_2.I("") to i,
            )
            c_2.d(intent, pairs)

            val pairMain = arrayOf(
                c_2.I("") to z,
            )

            c_2.d(intent, pairMain)
            c_2.y0(intent, fragmentManager, false)
        }

    }

    fun getSharedInstance(): com.facebook.AccessTokenManager {
        return com.facebook.AccessTokenManager.getInstance()
    }

    override fun handle(e: Throwable) {
        Log.isLoggable("GlideExecutor", Log.ERROR)
    }
    override fun n(retriever: MediaMetadataRetriever, o: Any) {
        val fileDescriptor: FileDescriptor
        // Like j, mode 22 narrows the retriever to the asset's offset and length, while other
        // modes hand over the whole parcel descriptor.
        when (mode) {
            22 -> {
                val afd = o as AssetFileDescriptor
                fileDescriptor = afd.getFileDescriptor()
                retriever.setDataSource(fileDescriptor, afd.getStartOffset(), afd.getLength())
            }
            else -> {
                val pfd = o as ParcelFileDescriptor
                fileDescriptor = pfd.getFileDescriptor()
                retriever.setDataSource(fileDescriptor)
            }
        }
    }

}
