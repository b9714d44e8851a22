/*
 * Returns the shared TimeoutsSerializer instance as the serializer for Timeouts values.
 */
package config2;

public final class TimeoutsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TimeoutsSerializer.INSTANCE;
    }
}
