package com.landeto.hypervisor_core.utils

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SessionCookieJar : CookieJar {

    /**
     * Keyed by the exact URL, so cookies come back only for that same URL, not the whole host.
     */
    private val cookieStore = HashMap<HttpUrl, ArrayList<Cookie>>()

    private fun isExpired(it: Cookie) =  (it.expiresAt < System.currentTimeMillis())

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Replaces, never merges, the list stored for this URL.
        cookieStore[url] = ArrayList(cookies)
    }

    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        val cookie : ArrayList<Cookie> = cookieStore[url] ?: ArrayList()
        // Prunes the stored list itself, since it is returned by reference.
        cookie.removeAll { isExpired(it) }
        return cookie
    }
}
