package app.shortcuts

import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.launcher.presentation.LauncherActivity
import rge.tech.usuarios.R

/**
 * class: UpdateShortcutsJob, this class is responsible to update the dynamic shortcuts
 * that start a route to the home and work destinations
 * @param repository is the repository that is in charge of getting the Destinations
 * @param application is the application
 * @param shortcuts is the list of ShortcutInfo to add the shortcuts info
 * @param shortcutManager is the shortcutManager to set the dynamic shortcuts,
 * which is only done while the device is not locked
 */
class UpdateShortcutsJob(
    private val repository: DestinationRepository,
    private val application: TalririxApplication,
    private val shortcuts: ArrayList<ShortcutInfo>,
    private val shortcutManager: ShortcutManager
) {

    /**
     * Home and work are each added only when a latest destination exists in that group. Entries
     * are appended to the given list, which is not cleared first.
     */
    suspend fun run() {
        val dao = repository.dao
        // Home
        val home = dao.getLatestByGroup(DestinationGroup.HOME.databaseEnum)
        if (home != null) {
            val intent = Intent()
            intent.putExtra("destination", "home")
            intent.action = "startRoute"
            // The explicit component sends the shortcut to LauncherActivity in this package.
            intent.component = ComponentName(
                application.packageName,
                LauncherActivity::class.java.name
            )
            // The fixed ID identifies the home shortcut each time the set is replaced.
            val shortcut = ShortcutInfo.Builder(application, "home_shortcut")
                .setShortLabel(application.getString(R.string.common_home))
                .setLongLabel(application.getString(R.string.long_press_start_route_home_long_label))
                .setIcon(Icon.createWithResource(application, R.drawable.pin_home))
                .setIntent(intent).build()
            shortcuts.add(shortcut)
        }

        // Work
        val work = dao.getLatestByGroup(DestinationGroup.WORK.databaseEnum)
        if (work != null) {
            val intent = Intent()
            intent.putExtra("destination", "work")
            intent.action = "startRoute"
            intent.component = ComponentName(
                application.packageName,
                LauncherActivity::class.java.name
            )
            val shortcut = ShortcutInfo.Builder(application, "work_shortcut")
                .setShortLabel(application.getString(R.string.common_work))
                .setLongLabel(application.getString(R.string.long_press_start_route_work_long_label))
                .setIcon(Icon.createWithResource(application, R.drawable.pin_work))
                .setIntent(intent).build()
            shortcuts.add(shortcut)
        }

        val keyguardManager =
            application.getSystemService(KeyguardManager::class.java)
        // While the device is locked the list is built but not published, so the current dynamic
        // shortcuts stay as they are.
        if (!keyguardManager.isDeviceLocked) {
            // Replaces the whole dynamic set, so a shortcut for a group with no destination is
            // removed.
            shortcutManager.dynamicShortcuts = shortcuts
        }
    }
}
