package testing

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

/** A server on this machine that keeps each request body it is posted and answers 500; [url] is its address. */
class PostServer {
    val posts = LinkedBlockingQueue<String>()
    private val server = HttpServer.create(InetSocketAddress(0), 0).apply {
        createContext("/") { posts.add(String(it.requestBody.readBytes())); it.sendResponseHeaders(500, -1); it.close() }
        start()
    }
    val url = "http://localhost:${server.address.port}/"

    fun stop() = server.stop(0)
}
