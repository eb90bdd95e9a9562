/*
 * A function object that builds an AlertCTranslations for a context and serves as FACTORY's
 * creator.
 */
package app.dao

import android.content.Context

object DatabaseConstructor : (Context) -> AlertCTranslations {

    override fun invoke(context: Context): AlertCTranslations {
        return AlertCTranslations(context)
    }

}
