package app.ads.policy

/** An ad path's request policy, four ints stored per path by [app.config2.JsonConfigStore]: at most [maxRequests] requests within [intervalMinutes], then two more limits. */
class AdPolicy(val maxRequests: Int, val intervalMinutes: Int, val third: Int, val fourth: Int)
