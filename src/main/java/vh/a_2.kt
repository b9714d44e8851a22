package vh

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Runs a DAO callable in a Room transaction off the main thread: CoroutinesRoom.execute. */
object a_2 {

    @JvmStatic
    suspend fun <R> f(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)
}
