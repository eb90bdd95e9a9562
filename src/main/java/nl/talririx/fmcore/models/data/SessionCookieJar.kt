package nl.talririx.fmcore.models.data

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SessionCookieJar : CookieJar {
    // Instance variables
    private val cookieStore = HashMap<HttpUrl, ArrayList<Cookie>>()

    /**
     * Checks whether the [Cookie.expiresAt] of a cookie lies in the past.
     *
     * @return true if the cookie is expired.
     */
    private fun Cookie.isExpired(): Boolean = expiresAt < System.currentTimeMillis()

    /** Cookies are kept per host: the URL's root, without path or query. */
    private fun HttpUrl.key(): HttpUrl = newBuilder().encodedPath("/").query(null).fragment(null).build()

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies: ArrayList<Cookie> = cookieStore.getOrElse(url.key(), defaultValue = { ArrayList() })
        cookies.removeAll { it.isExpired() } // Remove any expired cookies

        return ArrayList(cookies)
    }

    /**
     * Merges the cookies into those stored for this host, replacing cookies of the same name.
     */
    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val stored = cookieStore.getOrPut(url.key()) { ArrayList() }
        stored.removeAll { old -> cookies.any { it.name == old.name } }
        stored.addAll(cookies)
    }

}
