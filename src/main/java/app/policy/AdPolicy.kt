package app.policy

/** The insets entry ([app.ads.policy.AdPolicy]) under this package's name. */
typealias AdPolicy = app.ads.policy.AdPolicy
