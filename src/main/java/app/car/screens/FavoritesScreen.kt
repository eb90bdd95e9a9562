/*
 * Shows the given favourite destinations as a single list with a back header, one row per
 * destination that has a usable display name. Rows follow the order of favoriteDestinations and
 * are rebuilt on each template request. The mapRenderer is kept only so that each row's
 * DestinationClickListener can pass it on to the route preview.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.car.map.MapRendererCallbacks
import app.core.coroutines.isNotNullOrEmpty
import app.strings.resolveString
import nl.talririx.fmcore.models.data.destinations.Destination
import rge.tech.usuarios.R

class FavoritesScreen(
  carContext: CarContext,
  val mapRenderer: MapRendererCallbacks,
  val favoriteDestinations: List<Destination>,
) : Screen(carContext) {
  override fun onGetTemplate(): Template {
    return ListTemplate
        .Builder()
        .setHeaderAction(Action.BACK)
        .setTitle(carContext.resolveString(R.string.favorites))
        .setSingleList(
          ItemList
            .Builder()
            .apply {
              // Example: a name of spaces with locationName Home gives a row titled Home, while a
              // null name with an empty locationName gives no row. An empty list yields a template
              // with no rows.
              for (destination in favoriteDestinations) {
                // The stored name wins when it is not blank. Otherwise the location name is used
                // if it is not blank.
                val name =
                  when {
                    !destination.name.isNullOrBlank() -> destination.name!!
                    !destination.locationName.isBlank() -> destination.locationName
                    else -> ""
                  }

                // Destinations with no usable text at all are left out.
                if (name.isBlank()) {
                  continue
                }

                this.addItem(
                  Row
                    .Builder()
                    .setTitle(name)
                    .setOnClickListener(
                      DestinationClickListener(
                        screen = this@FavoritesScreen,
                        destination = destination,
                      ),
                    ).build(),
                )
              }
            }.build(),
        ).build()
  }
}
