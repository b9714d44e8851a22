package app.callbacks

import com.facebook.appevents.o_2

/** Ad load callback that does nothing with the result (preloading). */
class DefaultAdCallback : o_2()
