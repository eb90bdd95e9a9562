/*
 * Builds and posts the ongoing navigation notification for the MapLibre navigation service. The
 * service gets a first notification from getNotification and then calls updateNotification on
 * route progress. The first such call subscribes to NavigationBus directions, and each later
 * direction is turned by buildNotification into a new notification posted under the same id, which
 * replaces the earlier one. One builder is shared by every build, so settings from an earlier
 * build stay on it. onNavigationStopped drops the subscription, and the next updateNotification
 * subscribes again.
 */
package app.maplibre.navigation

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.car.app.notification.CarAppExtender
import androidx.car.app.notification.CarPendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.config2.ReportCache
import app.eventbus.SubscriptionManager
import app.progress.RoadNames
import dagger.hilt.android.EntryPointAccessors
import domain.model.EventSource
import kotlinx.coroutines.runBlocking
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmcore.models.eventbuses.NavigationBus
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.services.car.BaseCarAppService
import org.maplibre.navigation.android.navigation.v5.navigation.notification.NavigationNotification
import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress
import rge.tech.usuarios.R

class MapLibreNavigationNotification(
    context: Context,
) : NavigationNotification {
    /**
     * The application context is kept rather than the caller's, so this object holds no reference
     * to a shorter-lived Context such as an Activity.
     */
    private val context: Context = context.applicationContext
    /**
     * Shared by every buildNotification call. Anything set on it, including the car extender,
     * ongoing flag and category, stays for later builds unless that build overwrites it.
     */
    private val builder =
        NotificationCompat.Builder(context, "Talririx-Mapbox-Navigation")
    /**
     * Assigned a fresh RemoteViews at the start of each buildNotification, so every build starts
     * from the layout defaults.
     */
    private lateinit var remoteViews: RemoteViews
    /**
     * Set only after a direction's notification is built, so during the build it still holds the
     * previous direction for the setOnlyAlertOnce comparison.
     */
    var currentDirection: MapLibreNavigationDirection? = null
    /**
     * Holds at most the one direction subscription made in updateNotification; a non-empty list
     * means subscribing has already happened.
     */
    private val notificationsHelper = SubscriptionManager()
    /**
     * Lazy, so the entry point lookup happens at the first build and not in the constructor.
     */
    private val notificationEnabledLazy = lazy {
        EntryPointAccessors.fromApplication(context, EventSource::class.java).preferences()
    }

    /**
     * Clearing the subscription lets the next updateNotification subscribe again for a new
     * navigation.
     */
    override fun onNavigationStopped(context: Context) {
        notificationsHelper.clear()
    }

    /**
     * One fixed id is used for the first notification and for every direction update, so each
     * notify replaces the one shown.
     */
    override fun getNotificationId(): Int {
        return 133780085
    }

    /**
     * Placeholder before any direction arrives: the app name as title, an empty distance and a
     * generic navigation subtitle.
     */
    override fun getNotification(): Notification {
        return buildNotification(
            R.drawable.ic_navigation,
            context.getString(R.string.app_name),
            "",
            context.getString(R.string.common_navigation)
        )
    }

    /**
     * The RouteProgress is not read; the content comes only from directions emitted on
     * NavigationBus.
     */
    override fun updateNotification(routeProgress: RouteProgress) {
        // subscribe to direction updates only once
        val hasSubscription = synchronized(notificationsHelper) {
            notificationsHelper.subscriptions.size > 0
        }
        if (!hasSubscription) {
            notificationsHelper.add(NavigationBus.busNewDirection().subscribe { direction ->
                val notification = buildNotification(
                    R.drawable.ic_navigation,
                    direction.directionTextPrimary.orEmpty(),
                    "",
                    direction.directionTextSecondary.orEmpty()
                )
                // Stored after buildNotification, so the onlyAlertOnce check in that build
                // compared the new texts with the previous direction.
                currentDirection = direction as MapLibreNavigationDirection
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .notify(notificationId, notification)
            })
        }
    }

    /**
     * Fills the shared builder on each call: priority from a preference, channel from the car
     * connection, a tinted icon, a road-number badge, the direction name, a tap intent and, with a
     * projected car connection, car extender settings. It returns a new Notification each time.
     */
    fun buildNotification(iconResourceId: Int, title: String, distanceText: String, subTitle: String): Notification {

        builder.setSmallIcon(iconResourceId)
        // Blocks the calling thread until the preference value is read. True keeps default
        // priority and false drops the notification to minimum priority.
        val roadNamesEnabled = runBlocking { notificationEnabledLazy.value.navigationNotificationEnabled.get() }
        builder.setPriority(if (roadNamesEnabled) NotificationCompat.PRIORITY_DEFAULT else NotificationCompat.PRIORITY_MIN)
        // A projected car connection (2) posts on the Android Auto channel, anything else on the constructor's channel.
        builder.setChannelId(if (TalririxApplication.carConnectionType == 2) "Talririx-Android-Auto-Navigation" else "Talririx-Mapbox-Navigation")
        // The icon is tinted white while ReportCache.isReported is set and black otherwise. If the
        // drawable cannot be loaded, the plain resource is used below.
        val drawable =
            ContextCompat.getDrawable(context, iconResourceId)?.apply { setTint(ContextCompat.getColor(context, if (ReportCache.isReported) R.color.fm_white else R.color.fm_black)) }
        val drawableToBitmap = drawable?.toBitmap()
        remoteViews = RemoteViews(context.packageName, R.layout.view_navigation_directions_simple)
        // The bitmap path carries the tint. The resource fallback shows the icon untinted.
        drawableToBitmap?.let {
            remoteViews.setImageViewBitmap(R.id.directionImg, it)
        } ?: remoteViews.setImageViewResource(R.id.directionImg, iconResourceId)

        // The subtitle wins over the title. For example, title "Main St" with subtitle "A10" gives
        // the badge "A10", and when neither text passes isValidRoadNumber the badge is hidden.
        val roadNumber = when {
            isValidRoadNumber(subTitle) -> subTitle
            isValidRoadNumber(title) -> title
            else -> null
        }
        if (roadNumber == null) {
            remoteViews.setViewVisibility(R.id.directionRoadNumber, View.GONE)
        } else {
            // Each road type code picks a background. Types 2 and the default use white text, and
            // types 1, 3, 4 and 5 use black text.
            when (RoadNames.getRoadType(roadNumber)) {
                1 -> {
                    remoteViews.setInt(R.id.directionRoadNumber, "setBackgroundResource", R.drawable.bg_road_type_n_rounded)
                    remoteViews.setTextColor(R.id.directionRoadNumber, ContextCompat.getColor(context, R.color.black))
                }
                2 -> {
                    remoteViews.setInt(R.id.directionRoadNumber, "setBackgroundResource", R.drawable.bg_road_type_e_rounded)
                    remoteViews.setTextColor(R.id.directionRoadNumber, ContextCompat.getColor(context, R.color.fm_white))
                }
                3 -> {
                    remoteViews.setInt(R.id.directionRoadNumber, "setBackgroundResource", R.drawable.bg_road_type_r_rounded)
                    remoteViews.setTextColor(R.id.directionRoadNumber, ContextCompat.getColor(context, R.color.black))
                }
                4 -> {
                    remoteViews.setInt(R.id.directionRoadNumber, "setBackgroundResource", R.drawable.bg_road_type_b_rounded)
                    remoteViews.setTextColor(R.id.directionRoadNumber, ContextCompat.getColor(context, R.color.black))
                }
                5 -> {
                    remoteViews.setInt(R.id.directionRoadNumber, "setBackgroundResource", R.drawable.bg_road_type_s_rounded)
                    remoteViews.setTextColor(R.id.directionRoadNumber, ContextCompat.getColor(context, R.color.black))
                }
                else -> {
                    remoteViews.setInt(R.id.directionRoadNumber, "setBackgroundResource", R.drawable.bg_road_type_a_rounded)
                    remoteViews.setTextColor(R.id.directionRoadNumber, ContextCompat.getColor(context, R.color.fm_white))
                }
            }
            remoteViews.setViewVisibility(R.id.directionRoadNumber, View.VISIBLE)
            remoteViews.setTextViewText(R.id.directionRoadNumber, roadNumber)
        }

        // The name shows the subtitle when it is non-empty and not a road number, otherwise the
        // title if that is not a road number. For example, title "A10" with an empty subtitle
        // leaves directionName at the layout default, while the badge shows "A10".
        if (subTitle != "" && !isValidRoadNumber(subTitle)) {
            remoteViews.setTextViewText(R.id.directionName, subTitle)
        } else if (!isValidRoadNumber(title)) {
            remoteViews.setTextViewText(R.id.directionName, title)
        }
        remoteViews.setTextViewText(R.id.directionDistance, distanceText)
        // Tapping the notification opens MainActivity. Request code 0 with an identical intent
        // yields the same PendingIntent on every build.
        val intentToMainActivity = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
                context,
                0, intentToMainActivity, PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.notificationLayout, pendingIntent)
        builder.setCustomContentView(remoteViews)
        builder.setCustomHeadsUpContentView(remoteViews)
        // Car extender settings are only added with a projected car connection and crash reporting disabled.
        if (TalririxApplication.carConnectionType == 2 && !TalririxApplication.crashReportingEnabled) {
            builder.apply {
                setSmallIcon(iconResourceId)
                setCategory(NotificationCompat.CATEGORY_NAVIGATION)
                setOngoing(true)
                setColorized(true)
                setColor(context.resources.getColor(R.color.fm_blue, null))
                extend(CarAppExtender.Builder().apply {
                    // For example, distance "300 m" and title "Main St" give "300 m • Main St". A
                    // blank title leaves only the distance, which is empty in the calls shown
                    // here.
                    if (title.isNotBlank()) setContentTitle("$distanceText \u2022 $title")
                    else setContentTitle(distanceText)
                    setContentText(subTitle)
                    setContentIntent(
                        CarPendingIntent.getCarApp(
                            context,
                            1337,
                            Intent("ACTION_OPEN_AUTO_APP").setComponent(ComponentName(context, BaseCarAppService::class.java)),
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)
                }.build())
                // Alerts only once when the new title and subtitle equal the previous direction's
                // texts, so a repeated direction updates silently.
                setOnlyAlertOnce(currentDirection?.directionTextPrimary == title && currentDirection?.directionTextSecondary == subTitle)
            }
        }
        val notification = builder.build()

        return notification
    }

    companion object {
        /**
         * True for lengths 2 to 4 when the characters between the first and last parse as an
         * integer. "A10" checks "1" and passes, "N201" checks "20" and passes, and "A2" checks an
         * empty middle and fails.
         */
        fun isValidRoadNumber(s: String): Boolean {
            return s.length > 1 && s.length <= 4 &&
                    s.subSequence(1, s.length - 1).toString().toIntOrNull() != null
        }
    }
}
