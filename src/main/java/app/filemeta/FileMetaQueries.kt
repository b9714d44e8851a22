package app.filemeta

import o1.d0_2

/** The file-meta database's DAO: the database its queries run on. */
class FileMetaQueries(db: androidx.room.RoomDatabase) {

    @JvmField
    val room: d0_2 = db as d0_2

    @JvmField
    val database: d0_2 = room
}
