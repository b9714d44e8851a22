package n8

/** Glide's GlideExecutor.UncaughtThrowableStrategy under its R8 name. */
typealias c_2 = com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy
