package listeners

import callback.ResultCallback

/** A placement's load callback. */
interface LoadCallback : ResultCallback
