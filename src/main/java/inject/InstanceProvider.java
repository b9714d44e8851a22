package inject;

/** inject.Provider (javax.inject.Provider, not served) under the name LocalDataSource's datatransport factory case uses. */
public interface InstanceProvider extends Provider {
}
