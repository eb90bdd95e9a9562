/*
 * Reports whether a Retrofit response carries HTTP status 400.
 */
package app.network.retry

import retrofit2.Response

class BadRequestCheck : ((Response<*>) -> Boolean) {
    override fun invoke(response: Response<*>): Boolean {
        return response.code() == 400
    }
}
