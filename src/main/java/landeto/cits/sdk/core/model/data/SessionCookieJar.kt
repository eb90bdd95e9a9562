package landeto.cits.sdk.core.model.data

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Just store cookies in memory
 */
class SessionCookieJar : CookieJar {
    /**
     * Cookies are keyed by the exact HttpUrl and live only in memory, so they return only for that
     * same URL.
     */
    private val cookieStore: HashMap<HttpUrl, ArrayList<Cookie>> = HashMap()

    private fun isExpired(cookie: Cookie): Boolean {
        return cookie.expiresAt < System.currentTimeMillis()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Replaces any cookies stored earlier for this URL instead of merging them.
        cookieStore[url] = ArrayList(cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val list = cookieStore[url] ?: ArrayList<Cookie>()

        // Expired cookies are removed from the stored list itself, not just from the returned
        // result.
        list.removeAll { isExpired(it) }

        return list
    }
}
