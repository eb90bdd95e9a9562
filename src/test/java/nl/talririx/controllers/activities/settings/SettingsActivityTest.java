package nl.talririx.controllers.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.audio.SoundManager;
import app.device2.AppAudioManager;
import app.settings.display.NightModeSelectionListener;
import app.settings.display.NightModeViewModel;
import app.settings.navigation.SpeedCamsPreferenceSetter;
import app.settings.navigation.VolumeTypeChangeHandler;
import app.tasks2.NightmodeTask;
import composables.settings.sound.SoundViewModel;
import kotlin.Unit;
import language.Language;
import nl.talririx.models.enums.NightModeTypes;
import nl.talririx.models.enums.SignalScreens;
import rge.tech.usuarios.R;
import settings.MapViewSettingsViewModel;
import settings.warnings.WarningsSettingsViewModel;
import testing.PaidPro;
import util.AlertSettings;

/**
 * The settings as SettingsActivity opens them: each screen's view model comes from the activity's Hilt
 * factory, a change goes through the screen's own handler, and the app's alert, audio and night-mode code
 * reads what was stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private <T extends ViewModel> T openSettings(Class<T> screen) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return new ViewModelProvider(activity).get(screen);
    }

    /** A warning type switched off in the settings is off for the alerts; switched on again, it is back. */
    @Test
    public void warningSwitchReachesTheAlerts() {
        WarningsSettingsViewModel warnings = openSettings(WarningsSettingsViewModel.class);

        warnings.toggleWarningEnabled(SignalScreens.SPEED_CAMS, false);
        assertFalse(warnings.speedCamStateFlow.getValue().isEnabled());
        assertFalse(AlertSettings.INSTANCE.speedCams(app, true));

        warnings.toggleWarningEnabled(SignalScreens.SPEED_CAMS, true);
        assertTrue(AlertSettings.INSTANCE.speedCams(app, true));
    }

    /** "Only when too fast" is a setting of its own: switching it on leaves the speed-camera warnings on. */
    @Test
    public void onlyWhenTooFastKeepsTheSpeedCamWarningsOn() {
        WarningsSettingsViewModel warnings = openSettings(WarningsSettingsViewModel.class);

        new SpeedCamsPreferenceSetter(warnings).invoke(SignalScreens.SPEED_CAMS, true);

        assertTrue(warnings.speedCamStateFlow.getValue().getOnlyWhenTooFast());
        assertTrue(AlertSettings.INSTANCE.speedCams(app, true));
        assertTrue(openSettings(WarningsSettingsViewModel.class).speedCamStateFlow.getValue().getOnlyWhenTooFast());
    }

    /** The relative volume chosen in the sound settings is the volume the spoken warnings are played at. */
    @Test
    public void relativeVolumeSetsTheSpokenWarningsVolume() {
        for (Language language : Language.values()) {
            ShadowTextToSpeech.addLanguageAvailability(language.locale());
        }
        SoundViewModel sound = openSettings(SoundViewModel.class);
        new VolumeTypeChangeHandler(sound).invoke(app.getString(R.string.volume_lower));

        TextToSpeech engine = AppAudioManager.Companion.getInstance(app).getTtsManager().getTextToSpeech();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        SoundManager.Companion.getInstance(app).speak("Speed camera ahead");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Speed camera ahead", shadowOf(engine).getLastSpokenText());
        assertEquals(0.25f, ShadowTextToSpeech.getLastParams().getFloat("volume"), 0f);
    }

    /** A Pro user's dark theme is stored and turns the app dark once the night-mode task reads it. */
    @Test
    public void darkThemeChoiceTurnsTheAppDark() {
        // The test's own call: the user has bought Pro (night mode is a Pro setting).
        PaidPro.restore(app);
        NightModeViewModel nightMode = openSettings(NightModeViewModel.class);

        new NightModeSelectionListener(true, nightMode, () -> {
            fail("a Pro user is not sent to the Pro offer");
            return Unit.INSTANCE;
        }).invoke(false);
        nightMode.onLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertEquals(NightModeTypes.DARK_THEME, nightMode.getNightModeFlow().getValue());

        new NightmodeTask(app).onStart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** A Pro user's map setting (automatic zoom off) is still off when the settings are opened again. */
    @Test
    public void mapSettingPersists() {
        // The test's own call: the user has bought Pro (the map view switches are Pro settings).
        PaidPro.restore(app);
        MapViewSettingsViewModel mapView = openSettings(MapViewSettingsViewModel.class);

        mapView.setAutomaticZoomEnabled(false);

        MapViewSettingsViewModel reopened = openSettings(MapViewSettingsViewModel.class);
        reopened.refresh();
        assertFalse(reopened.isAutomaticZoomEnabled.getValue());
    }
}
