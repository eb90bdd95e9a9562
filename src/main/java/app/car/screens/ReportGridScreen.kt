/*
 * Presents the report types as a paged grid and submits the chosen report from the driver's
 * location. Location, recent locations, speed and road are captured when the screen is created.
 * submitReport uses those snapshots and reads fresh cache values only when no location was
 * captured. onGetTemplate splits reportTypes into pages that fit the host's grid limit and shows
 * the page for pageIndex. It routes each item to a listener by type, and every page but the last
 * gets a next item.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.annotations.ExperimentalCarApi
import androidx.car.app.constraints.ConstraintManager
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.core.graphics.drawable.IconCompat
import app.account2.AccountManager
import app.car.parking.AppFlags
import app.config2.LocationCache
import app.config2.RoadInfo
import app.report.ReportsManager
import app.report.ViewType
import app.strings.resolveString
import kotlin.random.Random
import nl.talririx.fmcore.models.enums.ReportType
import rge.tech.usuarios.R

class ReportGridScreen(
  context: CarContext,
  @JvmField
  val pageIndex: Int,
) : Screen(context) {
  /**
   * Created on first use, so a screen that never submits never builds a ReportsManager.
   */
  private val reporter by lazy { ReportsManager(context) }
  @JvmField
  val location = LocationCache.lastLocation
  var locations = LocationCache.copyLocations()
  val fallbackAccuracy = RoadInfo.lastSpeed
  val fallbackLabel = RoadInfo.currentRoad

  fun submitReport(
    context: CarContext,
    reportType: ReportType,
    element: Int?,
  ) {
    val location = if (this.location != null) {
      this.location
    } else {
      LocationCache.lastLocation
    }

    // With neither a captured nor a current location, nothing is sent, no toast is shown and the
    // screen stays open.
    if (location == null) {
      return
    }

    // The snapshot speed, road and location history belong to the captured location, so they are
    // used only when that location is the one being reported. Otherwise all three are read fresh
    // to match the current location.
    val accuracy = if (location == this.location) {
      fallbackAccuracy
    } else {
      RoadInfo.lastSpeed
    }

    val label = if (location == this.location) {
      fallbackLabel
    } else {
      RoadInfo.currentRoad
    }

    val locations = if (location == this.location) {
      this.locations
    } else {
      LocationCache.copyLocations()
    }

    reporter.sendReport(
      reportType,
      location,
      location.bearing,
      reporter.createUserData(
        location,
        locations,
        AccountManager.holder.getInstance(context).user?.getObjectId(),
      ),
      label,
      accuracy,
      element,
      null,
      ViewType.ANDROID_AUTO,
    )

    // Picks one of two thanks messages at random for each report.
    val messageId =
      if (Random.nextBoolean()) {
        R.string.report_thanks_message_variation_2
      } else {
        R.string.report_thanks_message_variation_1
      }

    CarToast
      .makeText(
        context,
        context.resolveString(messageId),
        CarToast.LENGTH_LONG,
      ).show()

    val screenManager = context.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
    // Pops the stack back to the screen marked ROOT, or to the root screen if no screen has that
    // marker, which leaves the report flow.
    screenManager.popTo("ROOT")
  }

  @ExperimentalCarApi
  override fun onGetTemplate(): Template {
    val constraintManager = carContext.getCarService(ConstraintManager::class.java)
    val maxItems = constraintManager.getContentLimit(ConstraintManager.CONTENT_LIMIT_TYPE_GRID)

    // Example with 14 types: a limit of 14 or more gives one page. A limit of 6 gives chunks of 5,
    // so pages hold 5, 5 and 4 types, and the first two pages gain a next item that fills their
    // sixth slot.
    val pages = if (reportTypes.size <= maxItems) {
      linkedMapOf(0 to reportTypes)
    } else {
      // One slot per page is kept free for the "next" item
      reportTypes.chunked(maxItems - 1).withIndex().associate { (index, chunk) -> index to chunk }
    }

    val totalPages = pages.size

    val body =
      if (totalPages > 1) {
        "${carContext.resolveString(R.string.action_report)} ${pageIndex + 1}/$totalPages"
      } else {
        carContext.resolveString(R.string.action_report)
      }

    val actionStrip =
      ActionStrip
        .Builder()
        .addAction(
          Action
            .Builder()
            .setIcon(
              CarIcon
                .Builder(
                  IconCompat.createWithResource(carContext, R.drawable.ic_close),
                ).build(),
            ).setOnClickListener(PopToRootListener(this))
            .build(),
        )

    val builder =
      GridTemplate.Builder().apply {
        setHeaderAction(Action.BACK)

        val context = carContext
        val items = ItemList.Builder()
        val lastPage = pageIndex == totalPages - 1

        for (type in pages[pageIndex] ?: emptyList()) {
          val title = context.resolveString(type.stringRes)

          // Ghost driver uses a dedicated icon instead of the type's own icon.
          val icon =
            if (type == ReportType.GHOST_DRIVER) {
              R.drawable.ic_wdw
            } else {
              type.iconRes
            }

          val item = GridItem
            .Builder()
            .setTitle(title)
            .setImage(
              CarIcon
                .Builder(
                  IconCompat.createWithResource(context, icon),
                ).build(),
            )

          // Speed camera and max speed get their own listeners, and max speed also replaces the
          // icon set above. Every other type is handled by ReportSubmitListener.
          when (type) {
            ReportType.SPEED_CAM -> item.setOnClickListener(
              OpenReportListener(
                context,
                type,
                this@ReportGridScreen,
              ),
            )

            ReportType.MAX_SPEED -> {
              item
                .setImage(
                  CarIcon
                    .Builder(
                      IconCompat.createWithResource(context, R.drawable.ic_report_max_speed),
                    ).build(),
                ).setOnClickListener(
                  OpenReportCopyListener(
                    context,
                    type,
                    this@ReportGridScreen,
                  ),
                )
            }

            else -> item.setOnClickListener(
              ReportSubmitListener(
                context,
                type,
                this@ReportGridScreen,
              ),
            )
          }

          items.addItem(item.build())
        }

        if (!lastPage) {
          val item = GridItem
            .Builder()
            .setTitle(context.resolveString(R.string.action_next))
            .setImage(
              CarIcon
                .Builder(
                  IconCompat.createWithResource(context, R.drawable.ic_aa_report_next),
                ).build(),
            ).setOnClickListener(
              PushNextScreenListener(
                this@ReportGridScreen,
                context,
              ),
            )

          items.addItem(item.build())
        }

        setSingleList(items.build())
        setTitle(body)
        setActionStrip(actionStrip.build())
      }

    val template = builder.build()

    // The grid is wrapped in a map-with-content template only when the flag is on and the host
    // supports Car API level 7, where that template exists. Otherwise the plain grid is returned.
    val isMapContentEnabled = AppFlags.enableMapWithContentTemplates && carContext.carAppApiLevel >= 7

    return if (isMapContentEnabled) {
      MapWithContentTemplate
        .Builder()
        .setContentTemplate(template)
        .build()
    } else {
      template
    }
  }

  companion object {
    /**
     * The order of this list sets the grid order and which types land on each page.
     */
    val reportTypes =
      listOf(
        ReportType.SPEED_TRAP,
        ReportType.SPEED_CAM,
        ReportType.STATIONARY_VEHICLE,
        ReportType.ACCIDENT,
        ReportType.ALRAREX,
        ReportType.TRAFFIC_JAM,
        ReportType.BUMPY_ROAD,
        ReportType.OBSTACLE,
        ReportType.ANIMAL_ON_ROAD,
        ReportType.PERSON_ON_ROAD,
        ReportType.GHOST_DRIVER,
        ReportType.SLIPPERY_ROAD,
        ReportType.MAX_SPEED,
        ReportType.TRAFFIC_CAM,
      )
  }
}
