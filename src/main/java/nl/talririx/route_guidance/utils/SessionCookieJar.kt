package nl.talririx.route_guidance.utils

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SessionCookieJar : CookieJar {

    private val cookieStore: HashMap<HttpUrl, ArrayList<Cookie>> = HashMap()

    private fun Cookie.isExpired(): Boolean {
        return this.expiresAt < System.currentTimeMillis()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies: ArrayList<Cookie> = cookieStore[url] ?: ArrayList()
        // Expired cookies are dropped from the stored list itself
        cookies.removeAll { it.isExpired() }

        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookieStore[url] = ArrayList(cookies)
    }
}
