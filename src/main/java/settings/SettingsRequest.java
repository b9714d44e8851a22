package settings;

/** Crashlytics' SettingsRequest (not served): the values its settings call sends. */
public final class SettingsRequest {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public Object installIdProvider;
    public String instanceId;
    public String displayVersion;
    public String buildVersion;
    public int source;
}
