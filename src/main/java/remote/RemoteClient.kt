package remote

/** The app server client ([network.RemoteClient]) under this package's name. */
typealias RemoteClient = network.RemoteClient
