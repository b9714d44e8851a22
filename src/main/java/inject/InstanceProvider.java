package inject;

/** javax.inject.Provider (not served) as the datatransport factory case of LocalDataSource uses it. */
public interface InstanceProvider {
    Object get();
}
