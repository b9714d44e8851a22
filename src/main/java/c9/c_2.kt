package c9

/** Glide's FactoryPools.Resetter under its R8 name. */
typealias c_2 = com.bumptech.glide.util.pool.FactoryPools.Resetter<Any>
