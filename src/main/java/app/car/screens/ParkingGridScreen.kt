/*
 * Shows each parking location as a grid tile titled by its code, under a header with a back
 * action. Tapping a tile hands that location and this screen to ParkingLocationSelectListener. The
 * grid is rebuilt from the list on every template request.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.strings.StringResolver
import nl.talririx.parking.domain.model.Parking4411Location
import rge.tech.usuarios.R

class ParkingGridScreen(carContext: CarContext, val locations: ArrayList<Parking4411Location?>, @JvmField val callback: (Parking4411Location) -> Unit) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        val template = GridTemplate.Builder().setTitle(StringResolver.resolve(carContext, R.string.menu_parking)).setHeaderAction(Action.BACK)

        val gridItems = ItemList.Builder()

        for (location in locations) {
            // Every entry must be non-null, because the !! throws on a null element before any
            // template is returned.
            val itemBuilder = GridItem.Builder().setTitle(location!!.b2c_code).setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_parking_in_area)).build()).setOnClickListener(ParkingLocationSelectListener(this, location))
            gridItems.addItem(itemBuilder.build())
        }

        template.setSingleList(gridItems.build())

        return template.build()
    }

}
