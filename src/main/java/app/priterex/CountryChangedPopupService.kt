/*
 * Reacts to country updates from a store subscription opened in onStart. Each update is first
 * recorded as a Crashlytics key. A move to a new, known country that has not yet been announced is
 * then announced. In the background the announcement is a notification with optional spoken
 * welcome, and in the foreground it is the country sound. lastCountryCode and notifiedCountries
 * are shared between callbacks and cleared in onStop, so each country is announced at most once
 * per start–stop cycle. The single instance comes from SingletonHolder.
 */
package app.priterex

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.audio.SoundManager
import app.config2.CountryFilter
import app.core.coroutines.getLocalizedContext
import app.settings4.ServiceLocator
import app.lazy.SingletonHolder
import app.notification4.AppNotificationService
import app.settings5.PreferenceKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.BaseBackgroundService
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.data.enums.UserCountries
import rge.tech.usuarios.R
import sound.prefs.ElbeNiaPlayer

/**
 * Service that reacts when the user changes country, either by showing a notification and speaking
 * a welcome message or by playing the country sound.
 */
class CountryChangedPopupService(private val context: Context) : BaseBackgroundService() {

    private val serviceName = "CountryChangedPopupService"
    private var lastCountryCode: Int? = null
    private val notifiedCountries: HashSet<Int> = HashSet()

    override val name: String get() {
        return serviceName
    }

    override fun onStart() {
        addSubscription(ServiceLocator.getStore().subscribe(::onCountryChanged))
    }

    private fun onCountryChanged(country: Int) {

        logCurrentCountry(country)

        // 37 is the unknown country.
        if (country != 37) {
            // The first known country after start only becomes the baseline, because
            // lastCountryCode is still null. Example sequence A, B, A: A is stored silently, B is
            // announced and added to the set, and the return to A is announced too, since A was
            // never added.
            lastCountryCode?.let { lastCountry ->
                if (lastCountry != country && !notifiedCountries.contains(country)) {
                    // The background flag picks the channel: a notification plus speech when the
                    // app is not visible, otherwise just the country sound.
                    if (TalririxApplication.appInBackground) {
                        playPopupSoundAndNotification()
                    } else {
                        ElbeNiaPlayer.FACTORY.getInstance(context).playCountrySound(country)
                    }
                    notifiedCountries.add(country)
                }
            }
            lastCountryCode = country
        }
    }

    private fun logCurrentCountry(countryCode: Int) {
        FirebaseCrashlytics.getInstance().setCustomKey("current_country", UserCountries.getCountryCode(countryCode))
    }

    private fun playPopupSoundAndNotification() {
        val appNotificationService = AppNotificationService.getInstance(context)

        // This reads the global CountryFilter.country, not the code passed to onCountryChanged.
        val currentCountry = CountryFilter.country
        // If the country's code is in the disabled-notifications preference, nothing is shown and
        // nothing is spoken.
        if (!PreferenceKeys.DISABLED_COUNTRY_NOTIFICATIONS.get(appNotificationService.wrappedContext)
                .contains(UserCountries.getCountryCode(currentCountry))
        ) {
            val notificationContext = appNotificationService.wrappedContext
            val builder = NotificationCompat.Builder(notificationContext, "FMCore-Alerts")
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            // For the unknown code the title falls back to the plain app name instead of the
            // formatted country title.
            val title = (if (currentCountry != 37) currentCountry else null)?.let {
                notificationContext.getString(R.string.europe_mode_title, UserCountries.getCountryDisplayName(it))
            } ?: notificationContext.getString(R.string.app_name)

            // The text is chosen in order: fully supported countries first, then the unknown code
            // (text with the app name), then the default text.
            val text = if (UserCountries.isFullySupported(currentCountry)) {
                notificationContext.getString(R.string.getBeNeLuxFrText)
            } else if (currentCountry == 37) {
                notificationContext.getString(
                    R.string.unknownText,
                    notificationContext.getString(R.string.app_name)
                )
            } else {
                notificationContext.getString(R.string.defaultText)
            }

            builder.setSmallIcon(R.drawable.ic_fm_notified)
            builder.setContentTitle(title)
            builder.setContentText(text)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            builder.setAutoCancel(true)
            builder.setColor(ContextCompat.getColor(notificationContext, R.color.permanent_notification_color))
            appNotificationService.showNotification(builder)

            val soundManager = SoundManager.getInstance(appNotificationService.wrappedContext)
            UserCountries.getWelcomeMessage(currentCountry, appNotificationService.wrappedContext)
            // The localized welcome text is built only when voice is enabled and not muted;
            // otherwise speakWelcome receives null.
            val welcomeMessage = if (soundManager.isVoiceEnabled() && !soundManager.isMuted()) {
                UserCountries.getWelcomeMessage(currentCountry, getLocalizedContext(soundManager.context))
            } else {
                null
            }
            // This is skipped for countries the sound manager already lists as welcomed, so a
            // repeat notification brings no second welcome.
            if (!soundManager.getWelcomedCountries().contains(currentCountry)) {
                soundManager.speakWelcome(currentCountry, welcomeMessage)
            }
        }
    }

    /**
     * Clearing both fields makes a restarted service begin again with no baseline and no announced
     * countries.
     */
    override fun onStop() {
        unsubscribeToAll()
        lastCountryCode = null
        notifiedCountries.clear()
    }

    companion object : SingletonHolder<CountryChangedPopupService>(::CountryChangedPopupService)
}
