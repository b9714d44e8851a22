/*
 * Hands out PolicySettings.INSTANCE to callers that ask this companion for a serializer.
 */
package config2;

public final class PolicySettingsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PolicySettings.INSTANCE;
    }
}
