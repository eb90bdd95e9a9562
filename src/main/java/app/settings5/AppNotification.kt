/*
 * Builds the app's notifications for report alerts, speed-trap rating prompts, early warnings,
 * achievements, logout, parking and the ongoing app notification, and queues rateable reports for
 * the car screen. Several builders choose between a phone-style notification on the
 * "FMCore-Alerts" channel and a car-style one on "Talririx-Android-Auto-Alerts" that is extended
 * with a CarAppExtender. The choice depends on app flags and the car connection type. Shared
 * top-level counters give many PendingIntents a new request code, so that matching intents do not
 * replace each other. Some functions return a builder for the caller to finish and post, while
 * others return a built Notification.
 */
package app.settings5

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.DrawableRes
import androidx.car.app.connection.CarConnection
import androidx.car.app.notification.CarAppExtender
import androidx.car.app.notification.CarPendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import rge.tech.usuarios.R

import nl.talririx.TalririxApplication
import nl.talririx.controllers.activities.telvavex.TelvaVexAlertActivity
import nl.talririx.fmcore.data.model.achievement.Achievement
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.data.telvavex.EarlyWarning
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.util.LicensePlateUtil
import nl.talririx.services.car.BaseCarAppService
import nl.talririx.services.car.util.CarNotificationUtil
import nl.talririx.services.rating.RatingService

import app.car.parking.AppFlags
import app.config2.LocationCache
import app.config2.ReportCache
import app.core.coroutines.ReportUtils
import app.core.coroutines.getLocalizedContext
import app.util3.getReportTitle
import app.notification4.AppNotificationService
import language.LanguageManager
import notifications.NotificationSupport

/**
 * Fully opaque accent colour (RGB 17, 109, 202), used as the LED colour for alert notifications.
 */
val ACCENT_COLOR = Color.argb(255, 17, 109, 202)
/**
 * Off/on timings in milliseconds for setVibrate: no delay, then one 5000 ms vibration.
 */
val VIBRATION_PATTERN = longArrayOf(0, 5000)
/**
 * Request-code counter for the permanent notification's two intents and the speed-trap rating
 * actions; each use post-increments it, so every PendingIntent gets a code not used before in this
 * process.
 */
var nextRequestCode = 589
/**
 * Request-code counter for car-app PendingIntents made by createRatingIntent; it advances once per
 * call.
 */
var carRequestCode = 420
/**
 * Request-code counter for the "see" action on achievement notifications; it advances once per
 * notification.
 */
var achievementRequestCode = 240

/**
 * Adds two inbox lines: header and subHeader joined by one space with only the header part bold,
 * then the paragraph fully italic. For example, header "A12" and subHeader "north" give "A12
 * north" with characters 0 to 3 in bold.
 */
fun addStyledLines(inboxStyle: NotificationCompat.InboxStyle, header: String, subHeader: String, paragraph: String) {
    val headerWithTypeFace = SpannableString(header + " " + subHeader)
    headerWithTypeFace.setSpan(StyleSpan(Typeface.BOLD), 0, header.length, 0)
    inboxStyle.addLine(headerWithTypeFace)

    val paragraphTypeFace = SpannableString(paragraph)
    paragraphTypeFace.setSpan(StyleSpan(Typeface.ITALIC), 0, paragraphTypeFace.length, 0)
    inboxStyle.addLine(paragraphTypeFace)
}

/**
 * Builds the base alert for a report on "FMCore-Alerts". The short description is used as ticker,
 * text and big text, and a tap opens MainActivity with the report selected. Reports other than
 * EarlyWarningReport also get a custom RemoteViews layout for the heads-up and collapsed views.
 * The caller still builds and posts the notification.
 */
fun createReportBuilder(context: Context, report: BaseReport): NotificationCompat.Builder {
    val builder = NotificationCompat.Builder(context, "FMCore-Alerts")
    builder.setSmallIcon(R.drawable.ic_fm_notified)
    builder.setTicker(report.getShortDescription(context))
    val reportType = report.reportType
    // Without a report type no content title is set here, so callers that need one set it
    // themselves.
    if (reportType != null) {
        builder.setContentTitle(reportType.getTypeString(context))
    }
    builder.setContentText(report.getShortDescription(context))
    builder.setWhen(System.currentTimeMillis())
    // The LED blinks in the accent colour, 1500 ms on and 5000 ms off.
    builder.setLights(ACCENT_COLOR, 1500, 5000)
    builder.setAutoCancel(true)
    builder.setStyle(NotificationCompat.BigTextStyle().bigText(report.getShortDescription(context)))

    builder.setContentIntent(MainActivity.createSelectReportIntent(context, report))

    // Early-warning reports keep the standard layout; every other report gets the simple report
    // layout filled below.
    val remoteView: RemoteViews? = if (report is EarlyWarningReport) {
        null
    } else {
        val result = RemoteViews(context.packageName, R.layout.view_report_notification_simple)

        val maxSpeed = ReportUtils.getSpeedLimit(report)
        // Exactly one icon area is made visible: the speed-limit sign when the limit is positive,
        // the lane-closed icon for CitsLaneClosed, or else the report's own icon. A limit of zero
        // or below falls through to the other two cases.
        if (maxSpeed > 0) {
            // Three-digit limits get a smaller font so they fit in the sign. For example, 80 has
            // two characters and gets 16 dp, while 100 has three and gets 14 dp.
            val font = if (maxSpeed.toString().length < 3) 16f else 14f
            result.setViewVisibility(R.id.reportMaxSpeed, View.VISIBLE)
            result.setTextViewTextSize(R.id.reportMaxSpeed, TypedValue.COMPLEX_UNIT_DIP, font)
            result.setTextViewText(R.id.reportMaxSpeed, maxSpeed.toString())
        } else if (report is CitsLaneClosed) {
            result.setViewVisibility(R.id.laneClosedIcon, View.VISIBLE)
        } else {
            result.setViewVisibility(R.id.reportIconContainer, View.VISIBLE)
            result.setImageViewResource(R.id.reportIcon, report.icon)
        }

        // The title view is filled in every branch, after the icon area has been chosen.
        result.setTextViewText(R.id.reportTitle, getReportTitle(report, context, false))

        result
    }

    // The same RemoteViews instance serves as both the heads-up view and the collapsed view.
    if (remoteView != null) {
        builder.setCustomHeadsUpContentView(remoteView)
        builder.setCustomContentView(remoteView)
    }

    return builder
}

/**
 * Creates a car app intent that opens the rating screen for a rateable report, or otherwise just opens the car app.
 */
fun createRatingIntent(context: Context, report: BaseReport?): PendingIntent {
    // Both branches target BaseCarAppService through CarPendingIntent.getCarApp and differ only in
    // the action. Only the rating branch carries the report id extra. A null report, a report that
    // cannot be rated, or ratings being disabled all give the plain open-app intent.
    return if (report != null && report.isReportRateable() && AppFlags.enableRatings) {
        val intent = Intent("ACTION_OPEN_RATING")
                .putExtra("nl.talririx.INTENT.EXTRA_REPORT_ID", report.id)
                .setComponent(ComponentName(context, BaseCarAppService::class.java))
        CarPendingIntent.getCarApp(
            context, carRequestCode++, intent, PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        val intent = Intent("ACTION_OPEN_AUTO_APP")
                .setComponent(ComponentName(context, BaseCarAppService::class.java))
        CarPendingIntent.getCarApp(
            context, carRequestCode++, intent, PendingIntent.FLAG_IMMUTABLE
        )
    }
}

/**
 * Returns the drawable as a bitmap. A BitmapDrawable hands back its own bitmap, and any other
 * drawable is drawn into a new ARGB_8888 bitmap at its intrinsic width and height. Returns null
 * when ContextCompat returns no drawable.
 */
fun getBitmapFromResource(@DrawableRes drawableResId: Int, context: Context): Bitmap? {
    return ContextCompat.getDrawable(context, drawableResId)?.let { drawable ->
        if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            val result = drawable.intrinsicWidth.let { intrinsicWidth ->
                drawable.intrinsicHeight.let { intrinsicHeight ->
                    Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                }
            }
            // Bounds must cover the new bitmap before drawing, because a drawable paints only
            // inside its bounds, and fresh bounds are empty.
            drawable.setBounds(0, 0, result.width, result.height)
            drawable.draw(Canvas(result))
            result
        }
    }
}

/**
 * Builds the achievement notification. Title and subtitle come from the LanguageManager localized
 * context, and the subtitle is formatted with the app name. The tap and the "see" action both
 * launch LauncherActivity with action "viewAchievements". The tap uses fixed code 8306, while the
 * action draws a code from achievementRequestCode.
 */
fun createAchievementNotification(context: Context, achievement: Achievement): Notification {
    val intent = Intent(context, LauncherActivity::class.java)
    intent.action = "viewAchievements"
    // With a fixed request code and FLAG_CANCEL_CURRENT, a newer achievement cancels the tap
    // intent of the previous one, so only the latest tap intent stays live.
    val pendingIntent = PendingIntent.getActivity(
        context,
        8306,
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    )

    val lc = LanguageManager.createLocalizedContext(context)

    val title = lc.getString(achievement.nameRes)
    val subtitle = lc.getString(achievement.achievedMessageRes,
            context.getLocalizedContext().getString(R.string.app_name))
    // For example, title "X" and subtitle "Y" give "X - Y", which is shown both as text and as big
    // text.
    val finalString = title + " - " + subtitle

    val builder = NotificationCompat.Builder(context, "FMCore-Alerts")

    builder.setSmallIcon(R.drawable.ic_fm_notified)
    // The large icon stays unset when the achievement drawable cannot be loaded; toBitmap renders
    // it at its intrinsic size.
    builder.setLargeIcon(ContextCompat.getDrawable(context, achievement.iconRes)?.toBitmap())
    builder.setContentTitle(
        LanguageManager.createLocalizedContext(context).getString(R.string.hoppa_achievement)
    )
    builder.setTicker(context.getString(R.string.app_name))
    builder.setContentText(finalString)
    builder.setContentIntent(pendingIntent)
    builder.setStyle(NotificationCompat.BigTextStyle().bigText(finalString))
    builder.setWhen(System.currentTimeMillis())
    builder.setAutoCancel(true)

    // The action label and the ticker use the plain context, unlike the localized title and
    // subtitle.
    val actionText = context.getString(R.string.action_see)
    val seeActionIntent = Intent(context, LauncherActivity::class.java)
    seeActionIntent.action = "viewAchievements"
    val actionRequestCode = achievementRequestCode++

    builder.addAction(R.drawable.ic_trophy, actionText, PendingIntent.getActivity(
            context,
            actionRequestCode,
            seeActionIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    ))

    // PRIORITY_MAX affects devices without notification channels; on devices with channels the
    // channel importance decides instead.
    builder.priority = NotificationCompat.PRIORITY_MAX
    builder.color = context.resources.getColor(R.color.permanent_notification_color)

    return builder.build()
}

/**
 * Builds the ongoing notification on the "FMCore-Base" channel. The text names the connected
 * device type, or falls back to a generic open-app line. The exit action sends a broadcast whose
 * action string comes from R.string.intent_close_app, and a tap opens MainActivity. The two flags
 * added after build keep the user from clearing it.
 */
fun createPermanentNotification(contextWrapper: ContextWrapper, deviceType: BleDeviceType?): Notification {
    val builder = NotificationCompat.Builder(contextWrapper, "FMCore-Base")
    builder.setSmallIcon(R.drawable.permanent_notification_icon)
    builder.setContentTitle(contextWrapper.getString(R.string.app_name))
    val line: String
    if (deviceType != null) {
        val appName = contextWrapper.getString(R.string.app_name)
        // This when covers every BleDeviceType value, so adding a new type will not compile until
        // a string is mapped here.
        val deviceName = when(deviceType) {
            BleDeviceType.FM_ONE -> R.string.one
            BleDeviceType.FM_TWO -> R.string.two
            BleDeviceType.FM_DOT -> R.string.dot
        }
        line = contextWrapper.getString(R.string.app_opened_with, appName, contextWrapper.getString(deviceName))
    } else {
        line = contextWrapper.getString(R.string.common_open_app, contextWrapper.getString(R.string.app_name))
    }
    builder.setContentText(line)
    builder.setLargeIcon(BitmapFactory.decodeResource(contextWrapper.resources, R.drawable.app_icon))
    val intentString = contextWrapper.getString(R.string.intent_close_app)
    val closeAppIntent = Intent(intentString)

    // The exit intent and the content intent each take their own nextRequestCode value, so each
    // call uses up two codes.
    builder.addAction(R.drawable.ic_action_cancel, contextWrapper.getString(R.string.action_exit), PendingIntent.getBroadcast(contextWrapper, nextRequestCode++, closeAppIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT))
    val mainActivity = Intent(contextWrapper, MainActivity::class.java)
    builder.setContentIntent(PendingIntent.getActivity(contextWrapper, nextRequestCode++, mainActivity, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT))
    builder.color = contextWrapper.resources.getColor(R.color.permanent_notification_color)
    builder.setWhen(System.currentTimeMillis())
    // A value of -1 equals PRIORITY_LOW, which keeps this ongoing notification below the alerts on
    // devices without channels.
    builder.priority = -1
    val notification = builder.build()
    // The flags are ORed onto the built Notification, because the builder calls above do not set
    // them.
    notification.flags = notification.flags or Notification.FLAG_NO_CLEAR or Notification.FLAG_ONGOING_EVENT
    return notification
}

/**
 * Returns a builder for an early warning. The distance text rounds the distance from the last
 * cached location to the nearest 25 m, and uses the "right now" string when no location is cached.
 * The phone branch shows that distance, while the car branch shows the warning subtitle and adds a
 * CarAppExtender. Both branches open TelvaVexAlertActivity in a new task.
 */
fun createEarlyWarningBuilder(context: Context, earlyWarning: EarlyWarning): NotificationCompat.Builder {
    val intent = Intent(context, TelvaVexAlertActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val distance = LocationCache.lastLocation?.let { lastLocation ->
        val dist = lastLocation.distanceTo(earlyWarning.location).div(25).let { Math.round(it) * 25 }

        context.getString(R.string.common_distance_in_x_m, dist.toString())
    } ?: context.getString(R.string.right_now)
    // && binds tighter than ||. Any connection type other than projection therefore takes the
    // phone branch whatever the flags are. During projection, the phone branch is used only when
    // both enableAlerts and crashReportingEnabled are true.
    if (AppFlags.enableAlerts && TalririxApplication.crashReportingEnabled || TalririxApplication.carConnectionType != CarConnection.CONNECTION_TYPE_PROJECTION) {
        val builder = NotificationCompat.Builder(context, "FMCore-Alerts")
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.setSmallIcon(earlyWarning.iconResource)
        builder.setContentTitle(earlyWarning.title)
        builder.setContentText(distance)
        // Request code 0 with FLAG_CANCEL_CURRENT means each new early warning cancels the intent
        // of the previous one.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
        builder.setContentIntent(pendingIntent)
        return builder
    }
    // Car-style notification on the Android Auto channel, with navigation category and high
    // priority.
    val builder = NotificationCompat.Builder(context, "Talririx-Android-Auto-Alerts")
    builder.setVisibility(Notification.VISIBILITY_PUBLIC)
    builder.setSmallIcon(R.drawable.app_icon)
    builder.setContentTitle(earlyWarning.title)
    builder.setContentText(earlyWarning.subTitle)
    builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT))
    builder.setWhen(System.currentTimeMillis())
    builder.setLights(ACCENT_COLOR, 1500, 5000)
    builder.setAutoCancel(true)
    builder.color = ContextCompat.getColor(context, R.color.permanent_notification_color)
    builder.setCategory(NotificationCompat.CATEGORY_NAVIGATION)
    builder.priority = NotificationCompat.PRIORITY_HIGH
    builder.setLargeIcon(getBitmapFromResource(earlyWarning.iconResource, context))
    builder.setTicker(earlyWarning.subTitle)
    val carExtender = CarAppExtender.Builder()
    builder.setLargeIcon(getBitmapFromResource(earlyWarning.iconResource, context))
    // The extender carries its own importance for the car host, separate from the builder
    // priority.
    carExtender.setImportance(NotificationManager.IMPORTANCE_HIGH)
    builder.extend(carExtender.build())
    return builder
}

/**
 * Builds the logged-out notification. A tap opens LauncherActivity with action "viewLoginUser"
 * under the fixed code 8305. Only the message is localized; the title and ticker use the plain
 * context.
 */
fun createLoggedOutNotification(context: Context): Notification {
    val intent = Intent(context, LauncherActivity::class.java)
    intent.action = "viewLoginUser"
    val pendingIntent = PendingIntent.getActivity(
        context, 8305, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    )
    val message = LanguageManager.createLocalizedContext(context)
        .getString(R.string.warning_user_logged_out)
    val builder = NotificationCompat.Builder(context, "FMCore-Alerts")
    builder.setSmallIcon(R.drawable.ic_fm_notified)
    builder.setContentTitle(context.getString(R.string.app_name))
    builder.setTicker(context.getString(R.string.app_name))
    builder.setContentText(message)
    builder.setContentIntent(pendingIntent)
    builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
    builder.setWhen(System.currentTimeMillis())
    builder.setAutoCancel(true)
    builder.priority = NotificationCompat.PRIORITY_MAX
    builder.color = context.resources.getColor(R.color.permanent_notification_color)
    return builder.build()
}

/**
 * Returns a speed-trap builder and first queues the report for the car in every case. The phone
 * branch starts from createReportBuilder and replaces its title, text and colour. It then adds
 * yes, no and close actions handled by RatingService, and applies vibration only when canVibrate
 * is true. The car branch sets its own content and routes the car tap through createRatingIntent.
 */
fun createSpeedTrapBuilder(context: Context, report: SpeedTrap, ratingSource: Int, canVibrate: Boolean): NotificationCompat.Builder {
    // Runs before the branch choice, so a qualifying trap becomes reportToShowAhead and is
    // appended to ReportCache even when the phone branch is taken.
    queueReport(context, report)
    if (AppFlags.enableAlerts && TalririxApplication.crashReportingEnabled || TalririxApplication.carConnectionType != CarConnection.CONNECTION_TYPE_PROJECTION) {
        val builder = createReportBuilder(context, report)
        // Overrides the type title from createReportBuilder. For example, road "A2" and city
        // "Utrecht" give "<speed trap> A2 - Utrecht".
        builder.setContentTitle(context.getString(R.string.common_speed_trap) + " " + report.road + " - " + report.city)
        builder.setContentText(context.getString(R.string.common_is_the_speed_trap_still_here))
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.common_is_the_speed_trap_still_here)))
        builder.color = ContextCompat.getColor(context, R.color.report_type_speed_cam)
        // Yes, no and close pass 1, 2 and 3 to RatingService, and each takes a new request code,
        // so each call uses three codes.
        val yesIntent = RatingService.createPendingIntent(context, report, 1, ratingSource, nextRequestCode++)
        builder.addAction(R.drawable.ic_action_good, context.getString(R.string.action_yes), yesIntent)
        val noIntent = RatingService.createPendingIntent(context, report, 2, ratingSource, nextRequestCode++)
        builder.addAction(R.drawable.ic_action_bad, context.getString(R.string.action_no), noIntent)
        val cancelIntent = RatingService.createPendingIntent(context, report, 3, ratingSource, nextRequestCode++)
        builder.addAction(R.drawable.ic_action_cancel, context.getString(R.string.action_close), cancelIntent)
        builder.priority = NotificationCompat.PRIORITY_MAX
        if (canVibrate) {
            applyVibrationFlags(context, builder)
        }
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        return builder
    }
    // The car branch uses its large icon from CarNotificationUtil and the app icon as the small
    // icon.
    val builder = NotificationCompat.Builder(context, "Talririx-Android-Auto-Alerts")
    builder.setWhen(System.currentTimeMillis())
    builder.setLights(ACCENT_COLOR, 1500, 5000)
    builder.setAutoCancel(true)
    builder.color = ContextCompat.getColor(context, R.color.permanent_notification_color)
    builder.setCategory(NotificationCompat.CATEGORY_NAVIGATION)
    builder.priority = NotificationCompat.PRIORITY_HIGH
    builder.setLargeIcon(CarNotificationUtil.getLargeIconForAANotification(context, report))
    builder.setContentTitle(context.getString(R.string.common_speed_trap))
    builder.setContentText(report.getShortDescription(context))
    builder.setTicker(report.getShortDescription(context))
    builder.setSmallIcon(R.drawable.app_icon)
    builder.setContentIntent(MainActivity.createSelectReportIntent(context, report))
    val carExtender = CarAppExtender.Builder()
    builder.setLargeIcon(CarNotificationUtil.getLargeIconForAANotification(context, report))
    carExtender.setImportance(NotificationManager.IMPORTANCE_HIGH)
    // For a rateable report with ratings enabled the car tap opens the rating screen; otherwise it
    // just opens the car app.
    carExtender.setContentIntent(createRatingIntent(context, report))
    builder.extend(carExtender.build())
    return builder
}

/**
 * Builds the notification for the wdw case. The subtitle depends only on expressLaneVisible. The
 * phone branch is chosen when crash reporting is enabled or the connection is not projection,
 * without checking enableAlerts. Both branches return a built Notification.
 */
fun createWdwNotification(context: Context, expressLaneVisible: Boolean): Notification {
    val report: SpeedTrap? = null
    // With a null report the guard in queueReportForCar fails, so nothing is queued and the ahead
    // report is left as it was.
    queueReport(context, report)
    val lc = LanguageManager.createLocalizedContext(context)

    val title = lc.getString(R.string.wdw_notification_title)
    val subtitle = when {
        expressLaneVisible -> {
            lc.getString(R.string.wdw_stop_express_lane)
        }
        !expressLaneVisible -> {
            lc.getString(R.string.call_alarmnumber)
        }
        else -> {
            lc.getString(R.string.wdw_notification_description)
        }
    }
    if (TalririxApplication.crashReportingEnabled || TalririxApplication.carConnectionType != CarConnection.CONNECTION_TYPE_PROJECTION) {
        val builder = NotificationCompat.Builder(context, "FMCore-Alerts")
        builder.setSmallIcon(R.drawable.ic_fm_notified)
        builder.setContentTitle(title)
        builder.setTicker(context.getString(R.string.app_name))
        builder.setContentText(subtitle)
        // Without a visible express lane, a tap opens the dialer with a number already filled in;
        // ACTION_DIAL does not place the call by itself. With an express lane, no content intent
        // is set.
        if (!expressLaneVisible) {
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel: 112"))
            builder.setContentIntent(PendingIntent.getActivity(context, 8309, dialIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT))
        }
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(subtitle))
        builder.setWhen(System.currentTimeMillis())
        builder.setAutoCancel(true)
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.color = context.resources.getColor(R.color.permanent_notification_color)
        return builder.build()
    }
    val builder = NotificationCompat.Builder(context, "Talririx-Android-Auto-Alerts")
    builder.setWhen(System.currentTimeMillis())
    builder.setLights(ACCENT_COLOR, 1500, 5000)
    builder.setAutoCancel(true)
    builder.color = ContextCompat.getColor(context, R.color.permanent_notification_color)
    builder.setCategory(NotificationCompat.CATEGORY_NAVIGATION)
    builder.priority = NotificationCompat.PRIORITY_HIGH
    builder.setLargeIcon(CarNotificationUtil.getLargeIconForAANotification(context, R.drawable.ic_stop_sign))
    builder.setContentTitle(title)
    builder.setContentText(subtitle)
    builder.setTicker(subtitle)
    builder.setSmallIcon(R.drawable.app_icon)
    val carExtender = CarAppExtender.Builder()
    builder.setLargeIcon(CarNotificationUtil.getLargeIconForAANotification(context, R.drawable.ic_stop_sign))
    carExtender.setImportance(NotificationManager.IMPORTANCE_HIGH)
    // The report is null here, so createRatingIntent returns the plain open-app intent.
    carExtender.setContentIntent(createRatingIntent(context, report))
    builder.extend(carExtender.build())
    return builder.build()
}

/**
 * Builds the parking notification on the "Talririx-Parking" channel. The session's licence plate
 * is resolved with its country, formatted, and inserted into the localized text, which is used as
 * both content text and big text.
 */
@SuppressLint("StringFormatMatches")
fun createParkingNotification(context: Context, parkingSession: Parking4411Session): Notification {
    val localizedContext = LanguageManager.createLocalizedContext(context)

    // When the session has no details, a null plate is passed on to LicensePlateUtil.
    val uiLicensePlateStart = LicensePlateUtil.getLicensePlateWithCountry(context, parkingSession.details?.licensePlate)
    val formatted = LicensePlateUtil.formatLicensePlateString(uiLicensePlateStart.number, uiLicensePlateStart.country)
    val text = localizedContext.getString(R.string.parking_action_active_notification_text, formatted)

    val builder = NotificationCompat.Builder(context, "Talririx-Parking")
    builder.setSmallIcon(R.drawable.ic_fm_notified)
    builder.setTicker(context.getString(R.string.app_name))
    builder.setContentText(text)
    builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
    builder.setWhen(System.currentTimeMillis())
    builder.setAutoCancel(true)
    builder.priority = NotificationCompat.PRIORITY_MAX
    builder.color = context.resources.getColor(R.color.permanent_notification_color)
    return builder.build()
}

/**
 * Queues a report for the car only when it is non-null and rateable, ratings are enabled, and
 * ReportUtils does not mark it hidden; otherwise nothing changes. A qualifying report is always
 * appended to ReportCache.baseReports. Whether it also becomes reportToShowAhead depends on
 * cancelAheadReport.
 */
fun queueReportForCar(context: Context, report: BaseReport?, cancelAheadReport: Boolean?) {
    if (report != null && report.isReportRateable() && AppFlags.enableRatings && !ReportUtils.isReportHidden(context, report)) {
        // Both null and false count as "do not cancel", so only an explicit true clears the ahead
        // report.
        val gotReportAheadWithoutCancel = cancelAheadReport != true
        if (gotReportAheadWithoutCancel) {
            CarNotificationUtil.reportToShowAhead = report
        } else {
            CarNotificationUtil.reportToShowAhead = null
        }
        val baseReports = ReportCache.baseReports
        // The append happens even when the ahead report was just cleared, and this function does
        // not check for duplicates.
        baseReports.add(report)
    }
}

/**
 * Passes false for cancelAheadReport, so a qualifying report always becomes reportToShowAhead.
 */
fun queueReport(context: Context, report: BaseReport?) {
    queueReportForCar(context, report, false)
}

fun applyVibrationFlags(context: Context, builder: NotificationCompat.Builder) {
    // The builder is changed before this function returns, blocking the calling thread while the
    // settings are read. Vibration is applied when it is forced or when the first value of the
    // vibration flow is true. A confirmed setting then gets the custom pattern, and otherwise the
    // system default vibration.
    runBlocking {
        val vibrationSettings = AppNotificationService.getInstance(context).vibrationSettings
        // || short-circuits, so the observed flow is only collected when long vibration is off,
        // and first() suspends until the flow emits once.
        val forceVibration = vibrationSettings.isLongVibrationEnabled(context) || vibrationSettings.observeVibrationEnabled(context).first()
        if (forceVibration) {
            val confirmationVibration = vibrationSettings.isVibrationEnabled(context)
            if (confirmationVibration) {
                builder.setVibrate(VIBRATION_PATTERN)
            } else {
                builder.setDefaults(Notification.DEFAULT_VIBRATE)
            }
        }
    }
}

/**
 * Refreshes the device types known to NotificationSupport from the paired BLE devices, then
 * cancels the notification with id 7711.
 */
@SuppressLint("MissingPermission")
fun cancelBleNotification(context: Context) {
    NotificationSupport.updateDeviceTypes(8, BleDeviceManager.getInstance(context).pairedTypes)
    NotificationManagerCompat.from(context).cancel(7711)
}
