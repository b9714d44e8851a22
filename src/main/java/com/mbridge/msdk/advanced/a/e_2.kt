package com.mbridge.msdk.advanced.a

import app.loader2.PageLoader

/** The outlined step of PageLoader's placement table: registers one placement's events and hands on the next placement. */
object e_2 {
    @JvmStatic
    fun k(next: String, loader: PageLoader, placement: String, zero: String, one: String, two: String): String {
        loader.register(placement, zero, one, two)
        return next
    }

    /** The outlined use of a value whose class the build removed; the caller throws right after it. */
    @JvmStatic
    fun v(value: Any?) {
    }
}
