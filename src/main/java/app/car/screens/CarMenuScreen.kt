/*
 * Builds the car menu as a list template, reading preferences and the DalleZaService instance
 * again each time the host asks for a template. A settings section always holds one night-mode row
 * whose subtitle follows the stored preferences. A route section with a stop row is placed above
 * it only while a current route exists. Row clicks are handed to listener classes that receive
 * this screen.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.progress.PrefKeys
import dalleza.DalleZaService
import app.strings.resolveString
import rge.tech.usuarios.R

class CarMenuScreen(carContext: CarContext) : Screen(carContext) {
  override fun onGetTemplate(): Template {
    // The subtitle checks automatic mode first, so when automatic night mode and forced night mode
    // are both set, the row shows the automatic label rather than on.
    val nightModeRow =
      Row
        .Builder()
        .setTitle(carContext.resolveString(R.string.action_enable_nightmode))
        .addText(
          if (PrefKeys.automaticNightmode.getValue(carContext)) {
            carContext.resolveString(R.string.screen_settings_volume_automatic)
          } else if (PrefKeys.nightmodeForceActive.getValue(carContext)) {
            carContext.resolveString(R.string.common_on)
          } else {
            carContext.resolveString(R.string.common_off)
          },
        ).setOnClickListener(OpenSettingsClickListener(this))
        .setBrowsable(true)
        .build()

    val parkingNotificationRow =
      Row
        .Builder()
        .setTitle("Test HUN")
        .setOnClickListener(ParkingNotificationClickListener(this))
        .build()

    val alertNotificationRow =
      Row
        .Builder()
        .setTitle("Test Alert")
        .setOnClickListener(TestAlertClickListener(this))
        .build()

    val customTravelEstimateRow =
      Row
        .Builder()
        .setTitle("Test Custom travel estimate")
        .setOnClickListener(TestTravelEstimateToggleListener(this))
        .build()

    val demoRouteRow =
      Row
        .Builder()
        .setTitle("Demo route")
        .setOnClickListener(DismissClickListener(this))
        .build()

    // Stop row for the current route: it carries the close icon and appears only in the route
    // section below.
    val stopRouteRow =
      Row
        .Builder()
        .setTitle(carContext.resolveString(R.string.stop_route_action))
        .setImage(
          CarIcon
            .Builder(
              IconCompat.createWithResource(carContext, R.drawable.ic_alternative_route_close),
            ).build(),
        ).setOnClickListener(ToggleOffClickListener(this))
        .build()

    val listTemplateBuilder =
      ListTemplate.Builder().apply {
        // The service is looked up on every template build, so the route section appears or
        // disappears the next time a template is requested after the route changes.
        val dalleZaService = DalleZaService.holder.getInstance(carContext)

        if (dalleZaService.currentRoute() != null) {
          val routesList =
            ItemList
              .Builder()
              .addItem(stopRouteRow)
              .build()

          // Sections appear in the order they are added, so the current route section, when
          // present, comes before the settings section.
          this.addSectionedList(
            SectionedItemList.create(
              routesList,
              carContext.resolveString(R.string.route_current),
            ),
          )
        }

        val simulationList =
          ItemList
            .Builder()
            .addItem(nightModeRow)
            .build()

        this.addSectionedList(
          SectionedItemList.create(
            simulationList,
            carContext.resolveString(R.string.screen_settings_title),
          ),
        )

        this
          .setTitle(carContext.resolveString(R.string.common_menu))
          .setHeaderAction(Action.BACK)
          .build()
      }

    return listTemplateBuilder.build()
  }
}
