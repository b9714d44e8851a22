package crash;

/** Crashlytics' InstallIdProvider (not served): the install ids its settings request sends. */
public interface InstallIdProvider {
    InstallIds getInstallIds();

    /** Crashlytics' InstallIdProvider.InstallIds. */
    final class InstallIds {
        public final String installationId;

        public InstallIds(String installationId) {
            this.installationId = installationId;
        }
    }
}
