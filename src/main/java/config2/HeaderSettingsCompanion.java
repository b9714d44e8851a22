/*
 * Returns the shared HeaderSettingsSerializer instance whenever a serializer for HeaderSettings is
 * requested.
 */
package config2;

public final class HeaderSettingsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return HeaderSettingsSerializer.INSTANCE;
    }
}
