package listeners

import app.ads3.AdListener

/** A placement's show callback. */
interface ShowCallback : AdListener
