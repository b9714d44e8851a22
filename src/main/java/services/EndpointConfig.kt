package services

/** The base URL of the app's server. */
class EndpointConfig {
    var baseUrl: String = ""

    companion object {
        @JvmStatic
        val instance: EndpointConfig = EndpointConfig()
    }
}
