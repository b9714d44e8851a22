package network

import java.net.HttpURLConnection

/** An opened HTTP connection, as CompatHelper.openConnection2 hands it back. */
class ConnectionWrapper(@JvmField val connection: HttpURLConnection)
