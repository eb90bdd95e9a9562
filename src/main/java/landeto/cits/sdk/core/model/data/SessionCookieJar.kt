package landeto.cits.sdk.core.model.data

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Just store cookies in memory
 */
class SessionCookieJar : CookieJar {
    /**
     * Cookies are keyed by the host's root URL and live only in memory, so they return for every
     * path and query on that host.
     */
    private val cookieStore: HashMap<HttpUrl, ArrayList<Cookie>> = HashMap()

    private fun isExpired(cookie: Cookie): Boolean {
        return cookie.expiresAt < System.currentTimeMillis()
    }

    private fun keyFor(url: HttpUrl) = url.newBuilder().encodedPath("/").query(null).fragment(null).build()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Merges into the cookies stored for this host, replacing those of the same name.
        val stored = cookieStore.getOrPut(keyFor(url)) { ArrayList() }
        stored.removeAll { old -> cookies.any { it.name == old.name } }
        stored.addAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val list = cookieStore[keyFor(url)] ?: ArrayList<Cookie>()

        // Expired cookies are removed from the stored list itself, not just from the returned
        // result.
        list.removeAll { isExpired(it) }

        return ArrayList(list)
    }
}
