/*
 * Returns the shared RetryPolicySerializer instance as the serializer for RetryPolicy values.
 */
package config2;

public final class RetryPolicyCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RetryPolicySerializer.INSTANCE;
    }
}
