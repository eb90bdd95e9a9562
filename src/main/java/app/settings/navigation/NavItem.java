/*
 * Settings destinations as singletons: each concrete subclass exposes one shared INSTANCE whose
 * getKey returns a fixed route string and whose getTitleRes returns a fixed string resource id.
 * Nested classes are static and extend NavItem directly, so nesting only groups a sub-page under
 * its parent by name; an inner destination is not an instance of its enclosing class and inherits
 * nothing from it. Neither method reads state or takes arguments, so repeated calls on one
 * instance always return the same value, and since no equals is defined, reference comparison only
 * matches the INSTANCE object itself.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

/**
 * Settings destination: route key and title string resource.
 */
@StabilityInferred(parameters = 1)
public abstract class NavItem {

    /**
     * Route string for this destination; the keys in this class and in the sibling top-level
     * subclasses are all distinct, so a key identifies exactly one destination, and a new subclass
     * must pick an unused one, e.g. "navigation" is taken while "navigation_alert" is a separate
     * key.
     */
    public abstract String getKey();
    /**
     * Android string resource id for the title; unlike keys, titles repeat here: MyVehicle and
     * SelectMyVehicle both return R.string.my_vehicle, and WarningHome and Alerts.AlertsAlert both
     * return R.string.warnings, so the title cannot tell destinations apart.
     */
    public abstract int getTitleRes();

    /**
     * Root of the settings pages, keyed "home", with the settings screen title resource.
     */
    @StabilityInferred(parameters = 1)
    public static final class Home extends NavItem {
        /**
         * The class keeps the implicit public constructor, so new Home() would give a second
         * object that is not reference-equal to this shared one; use INSTANCE.
         */
        public static final Home INSTANCE = new Home();
        @Override public final String getKey() { return "home"; }
        @Override public final int getTitleRes() { return R.string.screen_settings_title; }
    }

    @StabilityInferred(parameters = 1)
    public static final class Navigation extends NavItem {
        public static final Navigation INSTANCE = new Navigation();
        /**
         * Key "navigation" is a different destination from Alerts.NavigationAlert
         * ("navigation_alert"), and the titles differ too: common_navigate here, common_navigation
         * there.
         */
        @Override public final String getKey() { return "navigation"; }
        @Override public final int getTitleRes() { return R.string.common_navigate; }
    }

    @StabilityInferred(parameters = 1)
    public static final class CurrentSpeed extends NavItem {
        public static final CurrentSpeed INSTANCE = new CurrentSpeed();
        /**
         * Route strings are snake_case even where the class name is camel case, e.g. CurrentSpeed
         * maps to "current_speed".
         */
        @Override public final String getKey() { return "current_speed"; }
        @Override public final int getTitleRes() { return R.string.settings_current_speed; }
    }

    @StabilityInferred(parameters = 1)
    public static final class WarningHome extends NavItem {
        public static final WarningHome INSTANCE = new WarningHome();
        /**
         * Entry page for warnings; its title resource is the one Alerts.AlertsAlert also returns,
         * so only the key separates the two.
         */
        @Override public final String getKey() { return "warning_home"; }
        @Override public final int getTitleRes() { return R.string.warnings; }
    }

    @StabilityInferred(parameters = 1)
    public static final class SpeechAndSoundpacks extends NavItem {
        public static final SpeechAndSoundpacks INSTANCE = new SpeechAndSoundpacks();
        @Override public final String getKey() { return "speech_and_soundpacks"; }
        @Override public final int getTitleRes() { return R.string.speech_and_soundpacks; }
    }

    /**
     * MyVehicle only groups SelectMyVehicle by nesting; both return the my_vehicle title, so two
     * list rows for them would show the same text.
     */
    @StabilityInferred(parameters = 1)
    public static final class MyVehicle extends NavItem {
        public static final MyVehicle INSTANCE = new MyVehicle();
        @Override public final String getKey() { return "my_vehicle"; }
        @Override public final int getTitleRes() { return R.string.my_vehicle; }

        /**
         * Static nested and extending NavItem directly: SelectMyVehicle is not a MyVehicle, so an
         * instanceof MyVehicle check does not match it.
         */
        @StabilityInferred(parameters = 1)
        public static final class SelectMyVehicle extends NavItem {
            public static final SelectMyVehicle INSTANCE = new SelectMyVehicle();
            @Override public final String getKey() { return "select_my_vehicle"; }
            @Override public final int getTitleRes() { return R.string.my_vehicle; }
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class LookAhead extends NavItem {
        public static final LookAhead INSTANCE = new LookAhead();
        /**
         * Key and title name differ: the route is "look_ahead" while the title comes from
         * R.string.traffic_bar.
         */
        @Override public final String getKey() { return "look_ahead"; }
        @Override public final int getTitleRes() { return R.string.traffic_bar; }
    }

    @StabilityInferred(parameters = 1)
    public static final class Overlay extends NavItem {
        public static final Overlay INSTANCE = new Overlay();
        @Override public final String getKey() { return "overlay"; }
        @Override public final int getTitleRes() { return R.string.common_overlay; }
    }

    @StabilityInferred(parameters = 1)
    public static final class FocusMode extends NavItem {
        public static final FocusMode INSTANCE = new FocusMode();
        @Override public final String getKey() { return "focus_mode"; }
        @Override public final int getTitleRes() { return R.string.focus_mode; }
    }

    @StabilityInferred(parameters = 1)
    public static final class Language extends NavItem {
        public static final Language INSTANCE = new Language();
        @Override public final String getKey() { return "language"; }
        @Override public final int getTitleRes() { return R.string.screen_settings_home_language_title; }
    }

    @StabilityInferred(parameters = 1)
    public static final class Ads extends NavItem {
        public static final Ads INSTANCE = new Ads();
        @Override public final String getKey() { return "ads"; }
        @Override public final int getTitleRes() { return R.string.advertisements; }
    }

    /**
     * Alerts groups five nested destinations, each keyed with an "_alert" suffix, which keeps them
     * distinct from similar keys such as "navigation" and "parking".
     */
    @StabilityInferred(parameters = 1)
    public static final class Alerts extends NavItem {
        public static final Alerts INSTANCE = new Alerts();
        @Override public final String getKey() { return "alerts"; }
        @Override public final int getTitleRes() { return R.string.meldingen; }

        @StabilityInferred(parameters = 1)
        public static final class AchievementsAlert extends NavItem {
            public static final AchievementsAlert INSTANCE = new AchievementsAlert();
            @Override public final String getKey() { return "achievements_alert"; }
            @Override public final int getTitleRes() { return R.string.menu_achievements; }
        }

        @StabilityInferred(parameters = 1)
        public static final class NavigationAlert extends NavItem {
            public static final NavigationAlert INSTANCE = new NavigationAlert();
            @Override public final String getKey() { return "navigation_alert"; }
            @Override public final int getTitleRes() { return R.string.common_navigation; }
        }

        @StabilityInferred(parameters = 1)
        public static final class ParkingAlert extends NavItem {
            public static final ParkingAlert INSTANCE = new ParkingAlert();
            @Override public final String getKey() { return "parking_alert"; }
            @Override public final int getTitleRes() { return R.string.common_parking; }
        }

        /**
         * The key "trip_logging_alert" and the trip_logging title do not follow the class name;
         * navigate by the key.
         */
        @StabilityInferred(parameters = 1)
        public static final class TalveRaAlert extends NavItem {
            public static final TalveRaAlert INSTANCE = new TalveRaAlert();
            @Override public final String getKey() { return "trip_logging_alert"; }
            @Override public final int getTitleRes() { return R.string.trip_logging; }
        }

        /**
         * Keyed "warnings_alert", not derived from the class name, and titled with the same
         * warnings resource as WarningHome.
         */
        @StabilityInferred(parameters = 1)
        public static final class AlertsAlert extends NavItem {
            public static final AlertsAlert INSTANCE = new AlertsAlert();
            @Override public final String getKey() { return "warnings_alert"; }
            @Override public final int getTitleRes() { return R.string.warnings; }
        }
    }

    /**
     * Vibration and ForcePhoneSpeaker are grouped here by nesting only; their keys carry no prefix
     * from this group, so uniqueness has to be checked against every key, not just this group's.
     */
    @StabilityInferred(parameters = 1)
    public static final class SoundSettings extends NavItem {
        public static final SoundSettings INSTANCE = new SoundSettings();
        @Override public final String getKey() { return "sound_settings"; }
        @Override public final int getTitleRes() { return R.string.sound_options; }

        @StabilityInferred(parameters = 1)
        public static final class Vibration extends NavItem {
            public static final Vibration INSTANCE = new Vibration();
            @Override public final String getKey() { return "vibration"; }
            @Override public final int getTitleRes() { return R.string.screen_settings_volume_vibrate_title; }
        }

        @StabilityInferred(parameters = 1)
        public static final class ForcePhoneSpeaker extends NavItem {
            public static final ForcePhoneSpeaker INSTANCE = new ForcePhoneSpeaker();
            @Override public final String getKey() { return "force_phone_speaker"; }
            @Override public final int getTitleRes() { return R.string.screen_settings_volume_force_speaker_title; }
        }
    }

    /**
     * Autostart groups the motion and Bluetooth start pages; as elsewhere, those children extend
     * NavItem, not Autostart.
     */
    @StabilityInferred(parameters = 1)
    public static final class Autostart extends NavItem {
        public static final Autostart INSTANCE = new Autostart();
        @Override public final String getKey() { return "autostart"; }
        @Override public final int getTitleRes() { return R.string.fm_one_autostart_title; }

        @StabilityInferred(parameters = 1)
        public static final class MotionStart extends NavItem {
            public static final MotionStart INSTANCE = new MotionStart();
            @Override public final String getKey() { return "motion_start"; }
            @Override public final int getTitleRes() { return R.string.motion_autostart_header; }
        }

        @StabilityInferred(parameters = 1)
        public static final class BluetoothStart extends NavItem {
            public static final BluetoothStart INSTANCE = new BluetoothStart();
            @Override public final String getKey() { return "bluetooth_start"; }
            @Override public final int getTitleRes() { return R.string.bluetooth_connection_start; }
        }
    }

    /**
     * The digit is only in the class name; the route key is plain "parking", and
     * Alerts.ParkingAlert keeps clear of it by using "parking_alert".
     */
    @StabilityInferred(parameters = 1)
    public static final class Parking2 extends NavItem {
        public static final Parking2 INSTANCE = new Parking2();
        @Override public final String getKey() { return "parking"; }
        @Override public final int getTitleRes() { return R.string.menu_parking; }
    }

    /**
     * Class MapView2, key "mapview": neither the digit nor the camel case is part of the route.
     */
    @StabilityInferred(parameters = 1)
    public static final class MapView2 extends NavItem {
        public static final MapView2 INSTANCE = new MapView2();
        @Override public final String getKey() { return "mapview"; }
        @Override public final int getTitleRes() { return R.string.mapview; }
    }

    // ── Advanced (top-level) ──────────────────────────────────────────────────

    @StabilityInferred(parameters = 1)
    public static final class Advanced extends NavItem {
        /**
         * Advanced nests six destinations, and Calendar2 nests SelectCalendar inside it, the only
         * third level of grouping in this class.
         */
        public static final Advanced INSTANCE = new Advanced();
        @Override public final String getKey() { return "advanced"; }
        @Override public final int getTitleRes() { return R.string.advanced; }

        @StabilityInferred(parameters = 1)
        public static final class Contacts extends NavItem {
            public static final Contacts INSTANCE = new Contacts();
            @Override public final String getKey() { return "contacts"; }
            @Override public final int getTitleRes() { return R.string.contacts; }
        }

        /**
         * Keyed "privacy"; code reaches it through the qualified name NavItem.Advanced.Privacy2.
         */
        @StabilityInferred(parameters = 1)
        public static final class Privacy2 extends NavItem {
            public static final Privacy2 INSTANCE = new Privacy2();
            @Override public final String getKey() { return "privacy"; }
            @Override public final int getTitleRes() { return R.string.privacy; }
        }

        @StabilityInferred(parameters = 1)
        public static final class Troubleshoot extends NavItem {
            public static final Troubleshoot INSTANCE = new Troubleshoot();
            @Override public final String getKey() { return "troubleshoot"; }
            @Override public final int getTitleRes() { return R.string.fix_problems; }
        }

        @StabilityInferred(parameters = 1)
        public static final class Calendar2 extends NavItem {
            public static final Calendar2 INSTANCE = new Calendar2();
            @Override public final String getKey() { return "calendar"; }
            @Override public final int getTitleRes() { return R.string.calendar; }

            /**
             * Reached as NavItem.Advanced.Calendar2.SelectCalendar.INSTANCE, yet it still extends
             * NavItem directly and shares nothing with Calendar2.
             */
            @StabilityInferred(parameters = 1)
            public static final class SelectCalendar extends NavItem {
                public static final SelectCalendar INSTANCE = new SelectCalendar();
                @Override public final String getKey() { return "select_calendar"; }
                @Override public final int getTitleRes() { return R.string.select_calendars; }
            }
        }

        @StabilityInferred(parameters = 1)
        public static final class DoNotDisturb extends NavItem {
            public static final DoNotDisturb INSTANCE = new DoNotDisturb();
            /**
             * Key "do_not_disturb" while the title comes from the social media blocker resource;
             * the key and resource names need not agree.
             */
            @Override public final String getKey() { return "do_not_disturb"; }
            @Override public final int getTitleRes() { return R.string.screen_settings_advanced_social_media_blocker; }
        }

        @StabilityInferred(parameters = 1)
        public static final class Extra extends NavItem {
            public static final Extra INSTANCE = new Extra();
            @Override public final String getKey() { return "extra"; }
            @Override public final int getTitleRes() { return R.string.settings_advanced_extra_functions; }
        }
    }

    // ── Display ───────────────────────────────────────────────────────────────

    @StabilityInferred(parameters = 1)
    public static final class Displays extends NavItem {
        /**
         * Displays has a single nested page, NightMode, titled from the action_enable_nightmode
         * resource.
         */
        public static final Displays INSTANCE = new Displays();
        @Override public final String getKey() { return "displays"; }
        @Override public final int getTitleRes() { return R.string.display; }

        @StabilityInferred(parameters = 1)
        public static final class NightMode extends NavItem {
            public static final NightMode INSTANCE = new NightMode();
            @Override public final String getKey() { return "night_mode"; }
            @Override public final int getTitleRes() { return R.string.action_enable_nightmode; }
        }
    }
}
