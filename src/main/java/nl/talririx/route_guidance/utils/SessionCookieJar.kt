package nl.talririx.route_guidance.utils

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SessionCookieJar : CookieJar {

    private val cookieStore: HashMap<HttpUrl, ArrayList<Cookie>> = HashMap()

    private fun Cookie.isExpired(): Boolean {
        return this.expiresAt < System.currentTimeMillis()
    }

    // Cookies are kept per host: the URL's root, without path or query.
    private fun HttpUrl.key(): HttpUrl = newBuilder().encodedPath("/").query(null).fragment(null).build()

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies: ArrayList<Cookie> = cookieStore[url.key()] ?: ArrayList()
        // Expired cookies are dropped from the stored list itself
        cookies.removeAll { it.isExpired() }

        return ArrayList(cookies)
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val stored = cookieStore.getOrPut(url.key()) { ArrayList() }
        stored.removeAll { old -> cookies.any { it.name == old.name } }
        stored.addAll(cookies)
    }
}
