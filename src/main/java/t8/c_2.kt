package t8

/** Glide's GifDrawable under its R8 name. */
typealias c_2 = com.bumptech.glide.load.resource.gif.GifDrawable
