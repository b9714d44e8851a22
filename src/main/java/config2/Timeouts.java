/*
 * Immutable, serializable set of six millisecond timeouts that default to 8000, except the ping
 * interval, which defaults to 2000. The no-argument constructor applies every default.
 * TimeoutsSerializer uses the masked constructor, which takes a field from its argument only when
 * that field's mask bit is set. equals and hashCode compare the six fields in the same order as
 * the masked constructor's parameters.
 */
package config2;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class Timeouts {
    public static final TimeoutsCompanion Companion = new TimeoutsCompanion();
    public final long connectTimeoutMs;
    public final long idleTimeoutMs;
    public final long pingIntervalMs;
    public final long readTimeoutMs;
    public final long requestTimeoutMs;
    public final long writeTimeoutMs;

    /**
     * These values match the masked constructor's fallbacks, so new Timeouts() equals a Timeouts
     * decoded from an empty structure (mask 0).
     */
    public Timeouts() {
        this.connectTimeoutMs = 8000L;
        this.readTimeoutMs = 8000L;
        this.writeTimeoutMs = 8000L;
        this.pingIntervalMs = 2000L;
        this.idleTimeoutMs = 8000L;
        this.requestTimeoutMs = 8000L;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeouts)) {
            return false;
        }
        Timeouts timeouts = (Timeouts) obj;
        return this.connectTimeoutMs == timeouts.connectTimeoutMs && this.readTimeoutMs == timeouts.readTimeoutMs && this.writeTimeoutMs == timeouts.writeTimeoutMs && this.pingIntervalMs == timeouts.pingIntervalMs && this.idleTimeoutMs == timeouts.idleTimeoutMs && this.requestTimeoutMs == timeouts.requestTimeoutMs;
    }

    public int hashCode() {
        // Each long is reduced to an int by XOR-ing its high and low 32 bits. The results are
        // combined with a multiplier of 31 in connect, read, write, ping, idle, request order.
        return (((((((((((int) (this.connectTimeoutMs ^ (this.connectTimeoutMs >>> 32))) * 31) + ((int) (this.readTimeoutMs ^ (this.readTimeoutMs >>> 32)))) * 31) + ((int) (this.writeTimeoutMs ^ (this.writeTimeoutMs >>> 32)))) * 31) + ((int) (this.pingIntervalMs ^ (this.pingIntervalMs >>> 32)))) * 31) + ((int) (this.idleTimeoutMs ^ (this.idleTimeoutMs >>> 32)))) * 31) + ((int) (this.requestTimeoutMs ^ (this.requestTimeoutMs >>> 32)));
    }

    public String toString() {
        return com.bumptech.glide.c_2.I("") + this.connectTimeoutMs + com.bumptech.glide.c_2.I("") + this.readTimeoutMs + com.bumptech.glide.c_2.I("") + this.writeTimeoutMs + com.bumptech.glide.c_2.I("") + this.pingIntervalMs + com.bumptech.glide.c_2.I("") + this.idleTimeoutMs + com.bumptech.glide.c_2.I("") + this.requestTimeoutMs + ')';
    }

    // Each bit of the mask marks the matching field as present; absent fields take their defaults.
    public Timeouts(int mask, long connectTimeout, long readTimeout, long writeTimeout, long pingInterval, long idleTimeout, long requestTimeout) {
        if ((mask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0, TimeoutsSerializer.descriptor);
            throw null;
        }
        // Bit values follow parameter order: 1 connect, 2 read, 4 write, 8 ping, 16 idle, 32
        // request. For example, mask 8 with a pingInterval of 500 gives a ping interval of 500 and
        // 8000 for the other five fields.
        if ((mask & 1) == 0) {
            this.connectTimeoutMs = 8000L;
        } else {
            this.connectTimeoutMs = connectTimeout;
        }
        if ((mask & 2) == 0) {
            this.readTimeoutMs = 8000L;
        } else {
            this.readTimeoutMs = readTimeout;
        }
        if ((mask & 4) == 0) {
            this.writeTimeoutMs = 8000L;
        } else {
            this.writeTimeoutMs = writeTimeout;
        }
        if ((mask & 8) == 0) {
            this.pingIntervalMs = 2000L;
        } else {
            this.pingIntervalMs = pingInterval;
        }
        if ((mask & 16) == 0) {
            this.idleTimeoutMs = 8000L;
        } else {
            this.idleTimeoutMs = idleTimeout;
        }
        if ((mask & 32) == 0) {
            this.requestTimeoutMs = 8000L;
        } else {
            this.requestTimeoutMs = requestTimeout;
        }
    }
}
