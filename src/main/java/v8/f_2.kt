package v8

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Glide's VideoDecoder.MediaInitializer (package-private in Glide): sets a retriever's or extractor's data source. */
interface f_2 {
    fun j(extractor: MediaExtractor, o: Any)

    fun n(retriever: MediaMetadataRetriever, o: Any)
}
