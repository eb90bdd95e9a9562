/*
 * Car screen that shows the update disclaimer text under an update title in a long message
 * template. It holds no state, so each call to onGetTemplate builds the same template from the two
 * string resources.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver

import app.strings.StringResolver
import rge.tech.usuarios.R

class UpdateDisclaimerScreen(
    context: CarContext,
) : Screen(context),
    DefaultLifecycleObserver {
    override fun onGetTemplate(): Template {
        val messageTemplate =
            LongMessageTemplate
                .Builder(StringResolver.getString(carContext, R.string.update_aa_disclaimer))
                .setTitle(StringResolver.getString(carContext, R.string.update_aa_title))
                .build()
        return messageTemplate
    }
}
