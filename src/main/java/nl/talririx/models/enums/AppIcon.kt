package nl.talririx.models.enums

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rge.tech.usuarios.R

/**
 * Enum that contains all the app icons.
 *
 * @property appIcon Drawable that represent the app icon.
 * @property isProOnly Whether or not the app icon is only available to Pro users.
 * @property title String describing the title of the app icon.
 * @property metric The metric name of the app icon.
 */
enum class AppIcon(@DrawableRes val appIcon: Int, val isProOnly: Boolean = true, @StringRes val title: Int, val metric: String) {
    /**
     * Only these three defaults pass isProOnly false. Metric names differ from entry names, e.g.
     * HELM_ORANGE reports "helmetYellow".
     */
    FM_SIMPLE_BLUE(R.drawable.ic_app_icon_fm_blue, false, R.string.standard, "defaultBlue"),
    FM_SIMPLE_BLACK(R.drawable.ic_app_icon_fm_black, false, R.string.standard, "defaultBlack"),
    FM_SIMPLE_WHITE(R.drawable.ic_app_icon_fm_white, false, R.string.standard, "defaultWhite"),
    FM_FANCY(R.drawable.ic_app_icon_fm_fancy, true, R.string.talririx_1, "classic1"),
    FM_OLD_SKOOL(R.drawable.ic_app_icon_fm_old_skool, true, R.string.talririx_3, "classic3"),
    FM_HELD_SKOOL_SIMPLE(R.drawable.ic_app_icon_fm_old_skool_simple, true, R.string.talririx_2, "classic2"),
    CONE(R.drawable.ic_app_icon_cone_3d, true, R.string.cone_3d, "cone"),
    SPEED_CAM_3D(R.drawable.ic_app_icon_speed_cam_3d, true, R.string.speed_cam_3d, "speedcam3D"),
    SPEED_3D(R.drawable.ic_app_icon_speed_3d, true, R.string.traffic_sign_3d, "maxSpeed"),
    HELM_3D_BLUE(R.drawable.ic_app_icon_helm_blue_3d, true, R.string.helmet_3d, "helmet3DBlue"),
    HELM_3D_PINK(R.drawable.ic_app_icon_helm_pink_3d, true, R.string.helmet_3d, "helmet3DPink"),
    HELM_3D_DARK_BLUE(R.drawable.ic_app_icon_helm_dark_blue_3d, true, R.string.helmet_3d, "helmet3DDarkBlue"),
    SUPER_FM(R.drawable.ic_app_icon_super_fm, true, R.string.super_fm, "superman"),
    FM_SQUIGGLE(R.drawable.ic_app_icon_fm_squiggle, true, R.string.comic_sans, "comicSans"),
    SMILEY(R.drawable.ic_app_icon_smiley, true, R.string.smiley, "smiley"),
    HELM_BLACK(R.drawable.ic_app_icon_helm_black, true, R.string.helmet, "helmetBlack"),
    HELM_BLUE(R.drawable.ic_app_icon_helm_blue, true, R.string.helmet, "helmetBlue"),
    HELM_ORANGE(R.drawable.ic_app_icon_helm_orange, true, R.string.helmet, "helmetYellow"),
    HELM_DUTCH(R.drawable.ic_app_icon_helm_dutch, true, R.string.helmet, "helmetDutch"),
    HELM_BELGIUM(R.drawable.ic_app_icon_helm_belgium, true, R.string.helmet, "helmetBelgium"),
    HELM_FM(R.drawable.ic_app_icon_helm_fm, true, R.string.helmet, "helmetEuropa"),
    ICONS(R.drawable.ic_app_icon_icons, true, R.string.traffic_icons, "reports"),
    SPEED_TRAP(R.drawable.ic_app_icon_speed_trap, true, R.string.speed_trap, "speedtrap"),
    SPEED_CAM(R.drawable.ic_app_icon_speed_cam, true, R.string.speed_cam, "speedcam")
    ;

    /**
     * Function changes the application icon to the AppIcon's custom icon.
     * @param context The context of the application.
     */
    fun setAsApplicationIcon(context: Context) {
        // Every entry is visited so that exactly one component ends up enabled. Enabling only this
        // one would leave earlier choices active as well. The component class name is built from
        // the entry name, so renaming an entry changes which component is toggled.
        AppIcon.entries.forEach{ appIcon ->
            val status = if (appIcon == this) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }

            // DONT_KILL_APP keeps the running process alive while the components are switched.
            context.packageManager.setComponentEnabledSetting(
                ComponentName("rge.tech.usuarios", "rge.tech.usuarios.${appIcon.name}"),
                status,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}
