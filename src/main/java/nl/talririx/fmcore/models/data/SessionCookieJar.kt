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

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies: ArrayList<Cookie> = cookieStore.getOrElse(url, defaultValue = { ArrayList() })
        cookies.removeAll { it.isExpired() } // Remove any expired cookies

        return cookies
    }

    /**
     * Replaces rather than merges the cookies stored for this URL.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookieStore.set(url, ArrayList(cookies))

}
