package provider;

/** inject.Provider (javax.inject.Provider, not served) as LocalDataSource's datatransport factory case implements it. */
public interface ValueProvider extends inject.Provider {
}
