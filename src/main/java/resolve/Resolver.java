package resolve;

/** The resolving case of LocalDataSource (a value resolved on demand). */
public interface Resolver {
    Object resolve();
}
