@file:Suppress("UNCHECKED_CAST")

package o8

import android.net.Uri
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import java.io.InputStream

/** Glide's ModelLoader under its R8 name. */
typealias x_2 = ModelLoader<Any, Any>

/** Glide's ModelLoaderFactory under its R8 name. */
typealias y_2 = ModelLoaderFactory<Any, Any>

/** Glide's MultiModelLoaderFactory under its R8 name. */
typealias c0_2 = MultiModelLoaderFactory

/** Glide's GlideUrl under its R8 name. */
typealias n_2 = GlideUrl

/** Glide's FileLoader.FileOpener of file descriptors under its R8 name. */
typealias m_2 = FileLoader.FileOpener<ParcelFileDescriptor>

/** Glide's StringLoader over a Uri loader (its R8-merged constructor takes a kind). */
fun d0_2(uriLoader: ModelLoader<Uri, *>, kind: Int): x_2 =
    StringLoader(uriLoader as ModelLoader<Uri, Any>) as x_2

/** Glide's ByteArrayLoader over a converter (its R8-merged constructor takes a kind). */
fun e_2(converter: ByteArrayLoader.Converter<*>, kind: Int): x_2 =
    ByteArrayLoader(converter as ByteArrayLoader.Converter<Any>) as x_2

/** Glide's UrlLoader over a GlideUrl stream loader. */
fun h0_2(urlLoader: ModelLoader<GlideUrl, InputStream>): x_2 =
    UrlLoader(urlLoader) as x_2
