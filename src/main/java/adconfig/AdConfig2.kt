package adconfig

/** The tracked event stage ([m4.AdConfig2]) under this package's name. */
typealias AdConfig2 = m4.AdConfig2
