package app.requestlimit

import java.util.concurrent.Callable

/** The request DAO's insert of one row (kind 0) or a list (kind 1), in a transaction. */
class RequestDatabaseCall(val kind: Int, val dao: AdTimestamp, val arg: Any) : Callable<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun call() {
        dao.db.beginTransaction()
        try {
            if (kind == 0) {
                dao.insertAdapter.insert(arg as RowRange)
            } else {
                dao.insertAdapter.insert(arg as List<RowRange>)
            }
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
    }
}
