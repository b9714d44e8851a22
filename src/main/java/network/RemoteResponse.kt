package network

/** The app server's answer to a POST: HTTP code, error code and message, and the body. */
class RemoteResponse(
    @JvmField val code: Int,
    @JvmField val errorCode: Int,
    @JvmField val message: String?,
    @JvmField val body: String?
) {
    val status: Int
        get() = errorCode
    val errorMessage: String?
        get() = message
}
