package com.vincent.abcl.library_core.http

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** A JDK HTTP server on 127.0.0.1 (at port, else a free one) answering every path with the JSON given for it; records the paths hit and the bodies sent. */
class LocalJsonServer(private val answers: Map<String, String>, port: Int = 0) : AutoCloseable {

    val hits = CopyOnWriteArrayList<String>()

    /** The request bodies (UTF-8), in the order of [hits]. */
    val bodies = CopyOnWriteArrayList<String>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            hits.add(path)
            bodies.add(String(exchange.requestBody.readBytes(), Charsets.UTF_8))
            val body = (answers.entries.firstOrNull { path.endsWith(it.key) }?.value
                ?: """{"code":404,"msg":"no such path"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() {
        server.stop(0)
    }
}
