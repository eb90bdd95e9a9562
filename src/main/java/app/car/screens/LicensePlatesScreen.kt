/*
 * Shows the given license plates as a grid with a back header, one item per plate in list order.
 * Each item is titled with the plate formatted from its number and country and uses the same plate
 * icon. Selection is handled by a LicensePlateSelectListener that gets this screen and the plate.
 * The nullable callback is exposed as a plain JVM field.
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
import app.strings.resolveString
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.domain.util.LicensePlateUtil
import rge.tech.usuarios.R

class LicensePlatesScreen(
  carContext: CarContext,
  val plates: List<Parking4411LicensePlateDto>,
  @JvmField
  val callback: ((Parking4411LicensePlateDto) -> Unit)?,
) : Screen(carContext) {
  override fun onGetTemplate(): Template {
    val builder = GridTemplate.Builder()
    builder.setTitle(carContext.resolveString(R.string.license_plate_common)).setHeaderAction(Action.BACK)

    val items = ItemList.Builder()

    // An empty plate list yields a grid with no items.
    for (plate in plates) {
      val item =
        GridItem
          .Builder()
          .setTitle(LicensePlateUtil.formatLicensePlateString(plate.number, plate.country))
          .setImage(
            CarIcon
              .Builder(
                IconCompat.createWithResource(carContext, R.drawable.ic_licenseplate_aa),
              ).build(),
          ).setOnClickListener(LicensePlateSelectListener(this, plate))
          .build()

      items.addItem(item)
    }

    builder.setSingleList(items.build())

    return builder.build()
  }
}
