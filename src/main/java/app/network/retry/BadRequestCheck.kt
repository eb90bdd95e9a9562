package app.network.retry

import i90.c0_2

class BadRequestCheck : ((c0_2<*>) -> Boolean) {
    override fun invoke(response: c0_2<*>): Boolean {
        // Only exactly 400 returns true; other codes such as 404 return false.
        return response.a.d == 400
    }
}
