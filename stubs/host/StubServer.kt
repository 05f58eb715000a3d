/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on a loopback port,
 * computing every answer from the request and its data.
 * - POST user/wechat-login (form field code): the user that the code names, with a new token; the
 *   same code always gives the same user.
 * - GET user/info (header token): the profile of that token's user; an unknown token gets 401.
 * - GET drama/recommend?page=&size=: that page (from 1) of the dramas in stubs/dramas.json, with
 *   covers served from here; past the end an empty page.
 * - GET avatar/... and cover/...: the placeholder image stubs/avatar.png (an orange circle) or
 *   stubs/cover.jpg (a blue rectangle), whatever the file name asked for.
 */
package host

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class StubServer(dramaFile: File = File("stubs/dramas.json")) : Closeable {

    private val gson = Gson()
    private val dramas: List<Map<String, String>> =
        gson.fromJson(dramaFile.readText(), object : TypeToken<List<Map<String, String>>>() {}.type)
    private val usersByCode = ConcurrentHashMap<String, Map<String, String>>()
    private val usersByToken = ConcurrentHashMap<String, Map<String, String>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/user/wechat-login") { exchange -> exchange.handle { login(it) } }
        server.createContext("/user/info") { exchange -> exchange.handle { profile(it) } }
        server.createContext("/drama/recommend") { exchange -> exchange.handle { recommend(it) } }
        serveImage("/avatar/", File(dramaFile.parentFile, "avatar.png"), "image/png")
        serveImage("/cover/", File(dramaFile.parentFile, "cover.jpg"), "image/jpeg")
        server.start()
    }

    private fun login(exchange: HttpExchange): Pair<Int, Any> {
        val code = params(exchange.requestBody.readBytes().decodeToString())["code"]
        if (exchange.requestMethod != "POST" || code.isNullOrEmpty()) return 400 to "code required"
        val user = usersByCode.computeIfAbsent(code) {
            val id = (10001 + usersByCode.size).toString()
            mapOf("id" to id, "name" to "微信用户$id", "avatar" to "${baseUrl}avatar/$id.png", "extra" to "")
        }
        val token = UUID.randomUUID().toString()
        usersByToken[token] = user
        return 200 to user + ("token" to token)
    }

    private fun profile(exchange: HttpExchange): Pair<Int, Any> {
        val user = usersByToken[exchange.requestHeaders.getFirst("token").orEmpty()]
        return if (user == null) 401 to "unknown token" else 200 to user
    }

    private fun recommend(exchange: HttpExchange): Pair<Int, Any> {
        val query = params(exchange.requestURI.rawQuery.orEmpty())
        val page = query["page"]?.toIntOrNull() ?: 0
        val size = query["size"]?.toIntOrNull() ?: 0
        if (page < 1 || size < 1) return 400 to "page and size from 1"
        return 200 to dramas.drop((page - 1) * size).take(size)
            .map { it + ("cover" to "${baseUrl}cover/${it["id"]}.jpg") }
    }

    private fun params(text: String) = text.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun HttpExchange.handle(answer: (HttpExchange) -> Pair<Int, Any>) {
        val (status, body) = answer(this)
        val bytes = (if (status == 200) gson.toJson(body) else body.toString()).toByteArray()
        responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private fun serveImage(path: String, file: File, contentType: String) {
        val bytes = file.readBytes()
        server.createContext(path) { exchange ->
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    override fun close() = server.stop(0)
}
