/*
 * Immutable, serializable retry settings whose masked constructor takes the presence bits gathered
 * by RetryPolicySerializer and fills absent optional fields with defaults. minSize and maxSize
 * must be present, while retryCount, enabled and timeoutMs fall back to 0, true and 120. equals
 * and hashCode use all five fields.
 */
package config2;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class RetryPolicy {
    public static final RetryPolicyCompanion Companion = new RetryPolicyCompanion();
    public final boolean enabled;
    public final int maxSize;
    public final int minSize;
    public final int retryCount;
    public final long timeoutMs;

    public RetryPolicy(int mask, int retryCount, boolean enabled, int minSize, int maxSize, long timeout) {
        // minSize and maxSize (bits 2 and 3 of the mask) must be present.
        if (12 != (mask & 12)) {
            // The helper throws, reporting which required bits are missing; the throw null after
            // it ends the path so the final fields need no assignment there.
            PluginExceptionsKt.throwMissingFieldException(mask, 12, RetryPolicySerializer.descriptor);
            throw null;
        }
        // Example: mask 12 with a retryCount argument of 7 gives retryCount 0, enabled true and
        // timeoutMs 120, because only bits 4 and 8 are set.
        this.retryCount = (mask & 1) == 0 ? 0 : retryCount;
        if ((mask & 2) == 0) {
            this.enabled = true;
        } else {
            this.enabled = enabled;
        }
        this.minSize = minSize;
        this.maxSize = maxSize;
        if ((mask & 16) == 0) {
            this.timeoutMs = 120;
        } else {
            this.timeoutMs = timeout;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryPolicy)) {
            return false;
        }
        RetryPolicy retryPolicy = (RetryPolicy) obj;
        return this.retryCount == retryPolicy.retryCount && this.enabled == retryPolicy.enabled && this.minSize == retryPolicy.minSize && this.maxSize == retryPolicy.maxSize && this.timeoutMs == retryPolicy.timeoutMs;
    }

    public int hashCode() {
        // Each field is folded in with a multiplier of 31. The boolean adds 1231 or 1237, and the
        // long timeout is reduced to an int by XOR-ing its high and low halves.
        int result = ((((((this.retryCount * 31) + (this.enabled ? 1231 : 1237)) * 31) + this.minSize) * 31) + this.maxSize) * 31;
        long timeout = this.timeoutMs;
        return result + ((int) (timeout ^ (timeout >>> 32)));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(com.bumptech.glide.c_2.I(""));
        o2.f_2.q(sb, this.retryCount, "");
        sb.append(this.enabled);
        sb.append(com.bumptech.glide.c_2.I(""));
        o2.f_2.q(sb, this.minSize, "");
        o2.f_2.q(sb, this.maxSize, "");
        sb.append(this.timeoutMs);
        sb.append(')');
        return sb.toString();
    }
}
