package o1;

/** Readable twin of {@link d0_2}. */
public abstract class RoomDatabase extends d0_2 {
}
