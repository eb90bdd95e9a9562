/*
 * Offers three rows (automatic, on, off) that map onto two stored night-mode flags. It preselects
 * the row the flags describe and rewrites both flags whenever a row is chosen.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.progress.PrefKeys
import app.strings.StringResolver
import rge.tech.usuarios.R

class VolumeSettingsScreen(carContext: CarContext) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        val listTemplate = ListTemplate.Builder()
        val items = ItemList.Builder().apply {
            listTemplate.setHeaderAction(Action.BACK)

            addItem(createRow(StringResolver.resolve(carContext, R.string.screen_settings_volume_automatic)))
            addItem(createRow(StringResolver.resolve(carContext, R.string.common_on)))
            addItem(createRow(StringResolver.resolve(carContext, R.string.common_off)))

            // Preselect the row that matches the stored preference
            when {
                // Automatic is checked first, so if both flags were ever true the automatic row
                // wins.
                PrefKeys.automaticNightmode.getBoolean(carContext) -> setSelectedIndex(0)
                PrefKeys.nightmodeForceActive.getBoolean(carContext) -> setSelectedIndex(1)
                else -> setSelectedIndex(2)
            }

            // Each selection rewrites both flags so that at most one is true. Index 1 stores
            // automatic false and forced true. Index 2 stores both false, so the next build falls
            // through to the off row.
            setOnSelectedListener { index ->
                PrefKeys.automaticNightmode.putBoolean(carContext, index == 0)
                PrefKeys.nightmodeForceActive.putBoolean(carContext, index == 1)
            }
        }
        return listTemplate.setSingleList(items.build()).build()
    }

    companion object {
        /**
         * Static, so Java callers can also build a title-only row.
         */
        @JvmStatic
        fun createRow(text: String): Row {
            return Row.Builder().setTitle(text).build()
        }
    }
}
