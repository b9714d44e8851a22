package ads.vungle

/** The app server's sync answer: its code, message and hex-encoded encrypted data. */
class ApiResult(val code: Int, val msg: String?, val data: String?)
