package viewmodel;

import android.content.Context;

/** datatransport's SchemaManager (not served): built from a context, database name and schema version. */
public final class ReviewViewModel {
    public final Context context;
    public final String databaseName;
    public final int schemaVersion;

    public ReviewViewModel(Context context, String databaseName, int schemaVersion) {
        this.context = context;
        this.databaseName = databaseName;
        this.schemaVersion = schemaVersion;
    }
}
