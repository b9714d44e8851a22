package app.policy

/** An ad path's request policy ([app.ads.policy.AdPolicy]) under this package's name. */
typealias AdPolicy = app.ads.policy.AdPolicy
