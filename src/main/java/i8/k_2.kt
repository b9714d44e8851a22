package i8

/** Glide's Options under its R8 name. */
typealias k_2 = com.bumptech.glide.load.Options
