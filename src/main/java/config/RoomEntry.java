package config;

/** One remote-config key and value as stored in the config database. */
public final class RoomEntry {
    public final String key;
    public final String value;

    public RoomEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
