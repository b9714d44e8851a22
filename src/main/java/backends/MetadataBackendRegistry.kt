package backends

import android.content.Context

/** The transport backends named in the application's metadata. */
class MetadataBackendRegistry(val context: Context, val creationContextFactory: CreationContextFactory)
