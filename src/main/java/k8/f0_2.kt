package k8

/** Glide's Resource under its R8 name. */
typealias f0_2 = com.bumptech.glide.load.engine.Resource<Any>
