package app.compat.backnav

/** An R8-merged lambda holder that SdkUtils keeps two unused instances of (cases 1 and 2). */
class p0_2(kind: Int)
