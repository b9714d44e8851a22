package provider;

/** javax.inject.Provider (not served): LocalDataSource's datatransport factory case. */
public interface ValueProvider {
    Object get();
}
