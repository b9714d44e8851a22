/*
 * Value object holding the type, status, timestamp and duration of one stored record. Equality
 * compares all four fields, and the hash is built from the same fields so equal records hash
 * alike.
 */
package app.data.room;

import app.work.core.CoreFormatter;

public final class TimedRecord {
    public final long duration;
    public final long timestamp;
    public final int status;
    public final int type;

    public TimedRecord(int type, int status, long timestamp, long duration) {
        this.timestamp = timestamp;
        this.type = type;
        this.status = status;
        this.duration = duration;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimedRecord)) return false;
        TimedRecord r = (TimedRecord) other;
        return timestamp == r.timestamp
                && type == r.type
                && status == r.status
                && duration == r.duration;
    }

    public final int hashCode() {
        long t = timestamp;
        // Each long is folded to an int by xoring its high and low halves, then the fields are
        // combined with multiplier 31. For example, timestamp 1, type 2, status 0 and duration 0
        // give ((1*31+2)*31+0)*31+0 = 31713.
        int h = (int) (t ^ (t >>> 32));
        h = h * 31 + type;
        h = h * 31 + status;
        long d = duration;
        return h * 31 + (int) (d ^ (d >>> 32));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(com.bumptech.glide.c_2.I(""));
        sb.append(timestamp);
        sb.append(com.bumptech.glide.c_2.I(""));
        // Type and status are written through CoreFormatter.appendField; duration comes last,
        // followed by the closing parenthesis.
        CoreFormatter.appendField(sb, type, "");
        CoreFormatter.appendField(sb, status, "");
        return sb.append(duration)
                .append(')')
                .toString();
    }
}
