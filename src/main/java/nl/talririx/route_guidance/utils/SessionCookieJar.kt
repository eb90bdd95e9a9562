package nl.talririx.route_guidance.utils

import c30.k
import c30.m
import c30.w

class SessionCookieJar : m {

    private val cookieStore: HashMap<w, ArrayList<k>> = HashMap()

    private fun k.isExpired(): Boolean {
        return this.c < System.currentTimeMillis()
    }

    override fun loadForRequest(url: w): List<k> {
        val cookies: ArrayList<k> = cookieStore[url] ?: ArrayList()
        // Expired cookies are dropped from the stored list itself
        cookies.removeAll { it.isExpired() }

        return cookies
    }

    override fun saveFromResponse(url: w, cookies: List<k>) {
        cookieStore[url] = ArrayList(cookies)
    }
}
