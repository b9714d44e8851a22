/*
 * Holds one row of the events table as a mutable record. The constructor sets only id, name,
 * category, time and event type; the other text fields stay null and revenue stays 0 until
 * assigned.
 */
package c5;

/** A stored event row of the event database. */
public final class CacheKey {
    /**
     * The insert writes 0 as NULL through nullif, so 0 here means no id of its own.
     */
    public long id;
    public String name;
    public String category;
    public long time;
    public String eventType;
    public String params;
    public double revenue;
    public String network;
    public String currency;
    public String precision;
    public String adSource;
    public String sessionId;
    public String userId;
    public String locale;
    public String appVersion;
    public String platform;
    public String deviceId;

    public CacheKey(long id, String name, String category, long time, String eventType) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.time = time;
        this.eventType = eventType;
    }
}
