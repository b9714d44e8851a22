package app.requestlimit

/** A placement's request limit: at most maxCount requests within intervalMillis (0 = no limit). */
class RequestLimit(val maxCount: Int, val intervalMillis: Long) {
    fun allows(requestTimes: List<Long>, now: Long): Boolean {
        if (maxCount <= 0) return true
        return requestTimes.count { now - it < intervalMillis } < maxCount
    }
}
