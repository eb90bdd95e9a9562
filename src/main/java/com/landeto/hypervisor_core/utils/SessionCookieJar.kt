package com.landeto.hypervisor_core.utils

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SessionCookieJar : CookieJar {

    /**
     * Keyed by the host root URL, so cookies come back for every path and query on that host.
     */
    private val cookieStore = HashMap<HttpUrl, ArrayList<Cookie>>()

    private fun isExpired(it: Cookie) =  (it.expiresAt < System.currentTimeMillis())

    private fun keyFor(url: HttpUrl) = url.newBuilder().encodedPath("/").query(null).fragment(null).build()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Merges into the list stored for this host, replacing cookies of the same name.
        val stored = cookieStore.getOrPut(keyFor(url)) { ArrayList() }
        stored.removeAll { old -> cookies.any { it.name == old.name } }
        stored.addAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        val cookie : ArrayList<Cookie> = cookieStore[keyFor(url)] ?: ArrayList()
        // Prunes the stored list itself, then returns a copy of it.
        cookie.removeAll { isExpired(it) }
        return ArrayList(cookie)
    }
}
