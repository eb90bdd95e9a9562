/*
 * Declares the app's preference keys in one singleton, each pairing a stored preference name with
 * a default value. Kotlin infers each key's value type from that default unless a type argument is
 * given. Code elsewhere passes these keys around instead of raw names, so the name string, not the
 * property name, ties a value to stored data. The object is built on first access, and its
 * initializers run from top to bottom. A separate top-level function writes a raw string straight
 * into the default SharedPreferences, without going through any key object.
 */
package app.settings5

import android.content.Context
import androidx.preference.PreferenceManager
import app.prefs.PrefKey
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.models.data.DepartureTime
import nl.talririx.models.data.config.Ext
import nl.talririx.models.data.config.Translation
import nl.talririx.models.enums.AppIcon
import nl.talririx.models.enums.DeviceBatteryStatus
import nl.talririx.models.enums.ExportFileType
import nl.talririx.models.enums.TalririxDeviceVolume
import nl.talririx.models.enums.ParkingScreenType
import nl.talririx.models.enums.SoundPacks
import nl.talririx.triphistory.domain.model.ExportTripType

object PreferenceKeys {
  /** Extra diagnostic logging (trip prediction and the like) follows the developer debug mode. */
  suspend fun isLoggingEnabled(context: Context): Boolean = app.url.DebugFlagReader.read(context)


  // Log privacy data (Default: false)
  @JvmField val logPrivacyData = PrefKey("pref_log_privacy_data", false)

  /** True until the trip-logging intro has been shown on the trip-logging screen's first open. */
  val TRIP_LOGGING_FIRST_OPEN = PrefKey("pref_trip_logging_first_open", true)

  /** Codes of the countries whose arrival notification and spoken welcome the user turned off. */
  val DISABLED_COUNTRY_NOTIFICATIONS: PrefKey<Set<String>> = PrefKey("pref_disabled_country_notifications", emptySet())

  /**
   * Defaults to true, so custom spoken navigation instructions stay on until false is stored.
   * Spoken warnings follow the same pattern further down.
   */
  val enableCustomSpokenNavigationInstructions = PrefKey("pref_enable_custom_spoken_navigation_instructions", true)
  /**
   * The stored name pref_navigation_instruction_sound_pack differs from the property name. Saved
   * data is read under the stored name, so that string must stay even if the property is renamed.
   * This key and the spoken-warnings pack key both start at SoundPacks.DEFAULT.
   */
  val navigationInstructionElbeNia = PrefKey("pref_navigation_instruction_sound_pack", SoundPacks.DEFAULT)
  val spokenWarningsElbeNia = PrefKey("pref_spoken_warnings_sound_pack", SoundPacks.DEFAULT)
  /**
   * The available and purchased lists both start with only SoundPacks.DEFAULT, so the default pack
   * counts as available and purchased before anything is stored.
   */
  val soundPacksAvailable: PrefKey<ArrayList<SoundPacks>> = PrefKey("pref_sound_packs_available", arrayListOf(SoundPacks.DEFAULT))
  val soundPacksPurchased: PrefKey<ArrayList<SoundPacks>> = PrefKey("pref_sound_packs_purchased", arrayListOf(SoundPacks.DEFAULT))

  val enableCustomSpokenWarnings = PrefKey("pref_enable_custom_spoken_warnings", true)

  /**
   * The default is the plain string "CLASSIC" rather than an enum constant, so values read back
   * have to be matched as text.
   */
  val smileyModifier = PrefKey("pref_smiley_modifier", "CLASSIC")

  val uniqueUserIdentifier = PrefKey("pref_unique_user_identifier", "")

  val muteSoundWhileCalling = PrefKey("pref_mute_sound_while_calling", false)
  /**
   * Language and country are separate String keys, so each is stored and read on its own.
   */
  val forceLocale = PrefKey("pref_force_locale", "")
  val forceLocaleCountry = PrefKey("pref_force_locale_country", "")
  val configAutomaticRatingsDisabled = PrefKey("pref_config_automatic_ratings_disabled", false)


  /**
   * The default is an empty Array<Ext>, which gives the key an array type. Kotlin arrays compare
   * by identity with ==, so comparing against the default needs contentEquals or a size check.
   */
  val configExt = PrefKey("pref_config_ext", emptyArray<Ext>())

  val parkingSessionsCount = PrefKey("pref_parking_sessions_count", 0)
  /**
   * Unlike the parking-session counter, the startup count reads as 1 before any write, not 0.
   */
  val startupCount = PrefKey("pref_startup_count", 1)
  /**
   * The 0L literal makes this a Long key, so it must be written as a Long, not an Int.
   */
  val appUsedBackground = PrefKey("pref_app_used_background", 0L)
  /**
   * The explicit type argument is needed because a null default carries no type. The key holds a
   * nullable String that stays null until something is stored.
   */
  val advertisingIdNew = PrefKey<String>("pref_advertising_id_new", null)

  val validatedSignalSettingsForDeviatingSeconds = PrefKey("pref_validated_signal_settings_for_deviating_seconds", false)
  val validatedAudiostreamSettingsNew = PrefKey("pref_validated_audiostream_settings_new", false)

  /**
   * The stored name pref_signal_road_works_seconds differs from the property name; the stored name
   * decides which saved value is read. The Int default is 10.
   */
  val signalAlraRexSeconds = PrefKey("pref_signal_road_works_seconds", 10)

  val vriSpeedAdviceEnabled = PrefKey("pref_vri_speed_advice_enabled", true)


  // CITS
  val citsEnabled = PrefKey("pref_cits_enabled", false)
  /**
   * The CITS switches are independent keys, all off by default. Code reading the matrix or VRI
   * switch alone does not see the value of citsEnabled.
   */
  val citsMatrixEnabled = PrefKey("pref_cits_matrix_enabled", false)
  val citsVriEnabled = PrefKey("pref_cits_vri_enabled", false)
  val citsPingPongInterval = PrefKey("pref_cits_ping_pong_interval", 0L)


  val socratesRerouteEnabled = PrefKey("pref_socrates_reroute_enabled", false)
  val socratesParkingGuidanceEnabled = PrefKey("pref_socrates_parking_guidance_enabled", false)
  val vmrulesRerouteEnabled = PrefKey("pref_vmrules_reroute_enabled", false)
  val socratesProRewards = PrefKey("pref_socrates_pro_rewards", "")

  /**
   * The three route config keys default to true, so these behaviours stay on until false is
   * stored.
   */
  val configRoutePopupEnabled = PrefKey("pref_config_route_popup_enabled", true)
  val configRouteButtonCollapsible = PrefKey("pref_config_route_button_collapsible", true)
  val configRouteFasterRouteEnabled = PrefKey("pref_config_route_faster_route_enabled", true)
  /**
   * The explicit type is needed because arrayListOf() with no arguments has no element type to
   * infer. The list starts empty.
   */
  val translations: PrefKey<ArrayList<Translation>> = PrefKey("pref_translations", arrayListOf())

  val configInvitesystemDisabled = PrefKey("pref_config_invitesystem_disabled", false)

  val reportOnTwoWhatsNewShown = PrefKey("pref_report_on_two_whats_new_shown", false)
  val enzoKnolWhatsNewShown = PrefKey("pref_enzo_knol_whats_new_shown", false)
  val hardwareIsNew = PrefKey("pref_hardware_is_new", true)
  val liveBuildVersion = PrefKey("pref_live_build_version", 1224)

  /**
   * The -1L default is a Long and lies below any non-negative number. A comparison against a
   * stored version number therefore ranks an unset key lowest.
   */
  val userUpdatedToVersion = PrefKey("pref_user_updated_to_version", -1L)

  val showVehicleProfileBottomSheet = PrefKey("pref_show_vehicle_profile_bottom_sheet", true)

  val truckVehicleSubType = PrefKey("pref_truck_vehicle_sub_type", "")

  /**
   * The inferred type is HashSet<String>, unlike DISABLED_COUNTRY_NOTIFICATIONS, which is declared
   * as Set<String>. Values stored here must be a HashSet.
   */
  val linkedCalendars = PrefKey("pref_linked_calendars", hashSetOf<String>())

  val openedAppAfterMau = PrefKey("pref_opened_app_after_mau", false)
  /**
   * The literals decide the types: the first-open marker is a Long (0L) and the open counter below
   * is an Int (0). The two are not interchangeable.
   */
  val firstTimeOpenedAfterMau = PrefKey("pref_first_time_opened_after_mau", 0L)
  val openedAfterMau = PrefKey("pref_opened_after_mau", 0)

  init {
    hashSetOf<String>()
  }


  /**
   * Background and foreground motion auto-start are separate keys, both off by default. The
   * sensitivity next to them is an Int key.
   */
  val motionAutoStartBg = PrefKey("pref_motion_auto_start_bg", false)
  val sensitivityAutoStart = PrefKey("pref_sensitivity_auto_start", 55)
  val motionAutoStart = PrefKey("pref_motion_auto_start", false)

  // Default first screen (-1 = Not set)
  val defaultMainTab = PrefKey("pref_default_main_tab", -1)

  val accountSavedLogin = PrefKey("pref_account_saved_login", "")
  /**
   * Like linkedCalendars, this key's type is inferred as HashSet<String>.
   */
  val ignoreCountriesPopup = PrefKey("pref_ignore_countries_popup", hashSetOf<String>())
  val bluetoothPairs = PrefKey("pref_bluetooth_pairs", "")
  val secondFcd = PrefKey("pref_second_fcd", "")
  @JvmField val testManager = PrefKey("pref_test_manager", false)
  val staticMode = PrefKey("pref_static_mode", false)
  /**
   * These three text keys default to null, not to a string, so a reader can tell a text that was
   * never stored from one that was.
   */
  val uitschakelenText = PrefKey<String>("pref_uitschakelen_text", null)
  val uitschakelenTextBe = PrefKey<String>("pref_uitschakelen_text_be", null)
  val filesFooterText = PrefKey<String>("pref_files_footer_text", null)
  /**
   * Some stored names here have no pref_ prefix. Names follow no single pattern and must be copied
   * exactly when read elsewhere.
   */
  val parkingDisabledDescription = PrefKey("parking_disabled_description", "")

  // FM One pro
  val fmOneState = PrefKey("pref_fm_one_state", "RELEASED")
  val fmProUserShowAds = PrefKey("pref_fm_pro_user_show_ads", false)
  val fmProTrialAvailable = PrefKey("pref_fm_pro_trial_available", true)
  /**
   * Both Pro dates use the Long marker -1L, the same value that proSubscriptionExpireDate starts
   * at.
   */
  val fmProLastValidate = PrefKey("pref_fm_pro_last_validate", -1L)
  val fmProExpireDate = PrefKey("pref_fm_pro_expire_date", -1L)

  init {
    SoundPacks.JE_BROER.priceDefaultValue
    SoundPacks.OLAV_MOL.priceDefaultValue
    SoundPacks.ENZO_KNOL.priceDefaultValue
    SoundPacks.OLAV_MOL.versionDefaultValue
    SoundPacks.ENZO_KNOL.versionDefaultValue
    SoundPacks.BRABO.versionDefaultValue
    SoundPacks.BRABO.priceDefaultValue
    SoundPacks.JE_BROER.versionDefaultValue
  }

  // Shared preferences download version tracking
  val elbeNiaLastCheckedIfModified = PrefKey("pref_sound_pack_last_checked_if_modified", hashMapOf<SoundPacks, Long?>())

  /**
   * The config check time is a Long and the downloaded config version below is an Int; both start
   * at 0.
   */
  val configLastCheckedIfModified = PrefKey("pref_config_last_checked_if_modified", 0L)
  val configLastVersionDownloadNew = PrefKey("pref_config_last_version_download_new", 0)


  /**
   * These parking keys use stored names without the pref_ prefix. The transaction cost is an Int
   * key.
   */
  val parkingTransactionCost = PrefKey("parking_transaction_cost", 35)
  val parkingEnabled = PrefKey("parking_enabled", false)
  val parkingTransactionCostChanged = PrefKey("parking_transaction_cost_changed", false)

  // 4411
  val boschWdwEnabled = PrefKey("bosch_wdw_enabled", false)
  val boschWdwUiEnabled = PrefKey("bosch_wdw_ui_enabled", false)
  val fmEncryptKeyEncoded = PrefKey("fm_encrypt_key_encoded", "")
  val customerPaymentMethod4411 = PrefKey("customer_payment_method_4411", "")
  /**
   * Defaults to true, so session start counts as allowed before any value is stored.
   */
  val customerAllowedToStartSession4411 = PrefKey("customer_allowed_to_start_session_4411", true)

  val extraSmartTrafficLights = PrefKey("pref_extra_smart_traffic_lights", false)

  val fmTwoIsNew = PrefKey("pref_fm_two_is_new", false)
  /**
   * Same nullable pattern as the other null defaults: the type argument is explicit, and the key
   * reads null until an address is stored.
   */
  val fmOneBluetoothAddress = PrefKey<String>("pref_fm_one_bluetooth_address", null)
  val fmOneAutoStart = PrefKey("pref_fm_one_auto_start", false)
  /**
   * Enum-typed key; the volume reads as TalririxDeviceVolume.NORMAL until a value is stored.
   */
  val fmOneVolume = PrefKey("pref_fm_one_volume", TalririxDeviceVolume.NORMAL)
  /**
   * The default is the two-character text {}, which parses as an empty JSON object rather than as
   * an empty string.
   */
  val fmOneDevices = PrefKey("pref_fm_one_devices", "{}")
  val fmDiagnosisEmail = PrefKey("pref_fm_diagnosis_email", "")

  /**
   * Defaults to true, so the first close through recents counts as not yet happened.
   */
  val fmFirstTimeClosedThroughRecents = PrefKey("pref_fm_first_time_closed_through_recents", true)

  val fmPaymentMandate = PrefKey("pref_fm_payment_mandate", "")

  init {
    ParkingScreenType.ONBOARDING
  }

  val parkingPersuadeUserNotificationShown = PrefKey("pref_parking_persuade_user_notification_shown", false)
  val paymentNotificationNotificationShown = PrefKey("pref_payment_notification_notification_shown", false)
  /**
   * Uses the same stored name as paymentNotificationNotificationShown, so both properties address
   * the same preference.
   */
  val paymentNotificationShownDuplicate = PrefKey("pref_payment_notification_notification_shown", false)
  /**
   * Both signal switches, on approach and on driving the wrong way, default to on.
   */
  val signalOnApproach = PrefKey("pref_signal_on_approach", true)
  val signalOnDrivingWrongWay = PrefKey("pref_signal_on_driving_wrong_way", true)
  val parkingLicensePlates = PrefKey("pref_parking_license_plates", "")

  val proSubscriptionActive = PrefKey("pref_pro_subscription_active", false)
  val proSubscriptionExpireDate = PrefKey("pref_pro_subscription_expire_date", -1L)
  val proSubscriptionAutoRenew = PrefKey("pref_pro_subscription_auto_renew", false)
  val proSubscriptionPlatform = PrefKey("pref_pro_subscription_platform", "")
  val proSubscriptionTier = PrefKey("pref_pro_subscription_tier", "")
  /**
   * Unlike the other subscription flags, this one defaults to true, so before any write it reads
   * as already shown.
   */
  val proSubscriptionExpiredShown = PrefKey("pref_pro_subscription_expired_shown", true)
  val dashSubscriptionActive = PrefKey("pref_dash_subscription_active", false)

  // Trip logging
  val talveRaNew =  PrefKey("pref_trip_logging_new", false)
  /**
   * The trip-logging keys use the property prefix talveRa, but their stored names all start with
   * pref_trip_logging_.
   */
  val talveRaActivated =  PrefKey("pref_trip_logging_activated", false)
  val talveRaSeenActivationScreen =  PrefKey("pref_trip_logging_seen_activation_screen", false)
  val talveRaEnabledForLastLogin =  PrefKey("pref_trip_logging_enabled_for_last_login", false)
  val proEnabledForLastLogin = PrefKey("pref_pro_enabled_for_last_login", false)
  @JvmField val talveRaFileType = PrefKey("pref_trip_logging_file_type", ExportFileType.EXCEL)
  @JvmField val talveRaTripType = PrefKey("pref_trip_logging_trip_type", ExportTripType.ALL)
  val talveRaAutomaticallySaveTrips = PrefKey("pref_trip_logging_automatically_save_trips", true)
  @JvmField val talveRaSaveSpeedPerTrip = PrefKey("pref_trip_logging_save_speed_per_trip", true)
  /**
   * The same instance is exposed again below as TRIP_LOGGING_NOTIFICATIONS. Changing this key's
   * name or default affects both properties.
   */
  @JvmField val talveRaNotificationAfterTheTrip = PrefKey("pref_trip_logging_notification_after_the_trip", true)
  /** The trip-logging notification switch (SwitchingClickListener) sets the key the notification settings read. */
  @JvmField val TRIP_LOGGING_NOTIFICATIONS = talveRaNotificationAfterTheTrip

  /**
   * Start, start location and end of the active trip are separate String keys, each read and
   * written on its own.
   */
  val activeTripStart = PrefKey("pref_trip_active_trip_start", "")
  val activeTripStartLocation = PrefKey("pref_trip_active_trip_start_location", "")
  val activeTripEnd = PrefKey("pref_trip_active_trip_end", "")


  val fleedClientId = PrefKey("pref_fleed_client_id", "")

  // ui audio
  val enableUiAudio = PrefKey("pref_enable_ui_audio", true)

  init {
    DepartureTime(8, 0)
    DepartureTime(16, 30)
  }

  // Local invites
  val cachedInviteDetails = PrefKey("pref_cached_invite_details", "")

  // Pit stop
  val pitStopActive = PrefKey("pref_pit_stop_active", false)

  // App Icons
  @JvmField val currentAppIcon = PrefKey("pref_current_app_icon", AppIcon.FM_SIMPLE_BLUE)
  /**
   * Current and pending icon share the default FM_SIMPLE_BLUE, so the two compare equal until
   * either one is written.
   */
  @JvmField val pendingAppIcon = PrefKey("pref_pending_app_icon", AppIcon.FM_SIMPLE_BLUE)

  val configFacebookMigrationIntervalPeriod = PrefKey("pref_config_facebook_migration_interval_period", "")

  /**
   * The stored name pref_flits_history_country differs from the property name. It is an Int key
   * with default 0.
   */
  @JvmField val pribeTraCountry = PrefKey("pref_flits_history_country", 0)

  /**
   * Enum-typed key; it reads as FMDeviceVersion.ONE until a version is stored.
   */
  val lastConnectedDeviceVersion = PrefKey("pref_last_connected_device_version", FMDeviceVersion.ONE)

  /**
   * The left button defaults to SPEED_TRAP and the right button to DANGEROUS_SITUATION. Both keys
   * are typed by DeviceReportTypes.
   */
  @JvmField val fmTwoLeftButton = PrefKey("pref_fm_two_left_button", DeviceReportTypes.SPEED_TRAP)
  @JvmField val fmTwoRightButton = PrefKey("pref_fm_two_right_button", DeviceReportTypes.DANGEROUS_SITUATION)

  val fmTwoAutoStartWhileCharging = PrefKey("pref_fm_two_auto_start_while_charging", true)
  val fmTwoNotificationBattery = PrefKey("pref_fm_two_notification_battery", true)
  /**
   * The last battery notification state starts at DeviceBatteryStatus.FULL.
   */
  val fmTwoNotificationState = PrefKey("pref_fm_two_notification_state", DeviceBatteryStatus.FULL)

  // HUD
  @JvmField val hudActivated = PrefKey("pref_hud_activated", true)
  /**
   * The HUD is activated by default, but general autostart is off.
   */
  @JvmField val hudAutostart = PrefKey("pref_hud_autostart", false)
  /**
   * Of the four autostart conditions, only autostart when driving defaults to true.
   */
  val hudAutostartWhenDriving = PrefKey("pref_hud_autostart_when_driving", true)
  val hudAutostartWhenOpening = PrefKey("pref_hud_autostart_when_opening", false)
  val hudAutostartWhenFmOne = PrefKey("pref_hud_autostart_when_fm_one", false)
  val hudAutostartAndroidAuto = PrefKey("pref_hud_autostart_android_auto", false)
  /**
   * Defaults to true, so the HUD's first opening counts as still ahead.
   */
  @JvmField val hudOpenedFirstTime = PrefKey("pref_hud_opened_first_time", true)

  // Pro onboarding
  val proOnboardingShown = PrefKey("pref_pro_onboarding_shown", false)

  val newPairedDeviceWithAccount = PrefKey("pref_new_paired_device_with_account", false)

  val twoUnregisteredSerialNumber = PrefKey("pref_two_unregistered_serial_number", "")

  // Installation reference
  @JvmField val installReference = PrefKey("pref_install_reference", false)

  // Show Bluetooth permissions dialogs
  val showBtPermissions = PrefKey("pref_show_bt_permissions", true)
  /**
   * Defaults to true, like showBtPermissions, so this dialog is allowed until false is stored.
   */
  val showBatteryOptimizationDialog = PrefKey("pref_show_battery_optimization_dialog", true)

  @JvmField val referrerCampaign = PrefKey("pref_referrer_campaign", "")

  // Report on two related
  val pendingFmOneUpdateNotes = PrefKey("pref_pending_fm_one_update_notes", "")
  /**
   * Update notes for the two device kinds live under separate keys, so each can be set and cleared
   * on its own.
   */
  val pendingFmTwoUpdateNotes = PrefKey("pref_pending_fm_two_update_notes", "")

  // Auto trip purpose
  val autoTripPurposeType = PrefKey<String>("pref_auto_trip_purpose_type", null)

  // Reports ahead
  @JvmField val reportsAheadEnabled = PrefKey("pref_reports_ahead_enabled", true)

  val mutedEventsCheckedForGmp = PrefKey("pref_muted_events_checked_for_gmp", false)
  /**
   * Defaults to true, so the permission counts as shown before any write.
   */
  @JvmField val notificationPermissionShown = PrefKey("pref_notification_permission_shown", true)
  val shareTripLocationShown = PrefKey("pref_share_trip_location_shown", false)

  val helpImproveFmMaybeLater = PrefKey("pref_help_improve_fm_maybe_later", false)

  @JvmField val sentExtraInformation = PrefKey("pref_sent_extra_information", false)

  val appUrlDevMode = PrefKey("pref_app_url_dev_mode", false)

  /** Developer switch: fuel prices from the dev pricing server (FuelStationOverlay). */
  val USE_DEV_FUEL_PRICING = PrefKey("pref_use_dev_fuel_pricing", false)

  @JvmField val timeToGreenExtraEnabled = PrefKey("pref_time_to_green_extra_enabled", false)

  val extraFmDotEnabled = PrefKey("pref_extra_fm_dot_enabled", false)

  // Signal on border Crossing
  val briviNoWarning = PrefKey("pref_border_crossing_warning", true)
  /**
   * The property name briviNoWarning differs from the stored name pref_border_crossing_warning.
   * The warning and its sound are separate switches, both on by default.
   */
  val briviNoWarningSound = PrefKey("pref_border_crossing_warning_sound", true)

  // Signal on hopHopGasErop warning
  val hopHopGasEropWarning = PrefKey("pref_hop_hop_gas_erop_warning", true)
  /**
   * Same pattern as the border-crossing pair: a warning switch and a sound switch, both on by
   * default.
   */
  val hopHopGasEropWarningSound = PrefKey("pref_hop_hop_gas_erop_warning_sound", true)

  // Service vehicle warnings
  val serviceVehicleWarningsEnabled = PrefKey("pref_service_vehicle_warnings_enabled", true)
  /**
   * All four service-vehicle and slow-vehicle keys default to true and are read independently.
   */
  val slowMovingVehicleWarningsEnabled= PrefKey("pref_slow_moving_vehicle_warnings_enabled", true)
  val warnWhenUserIsDrivingSlow= PrefKey("pref_warn_when_user_is_driving_slow", true)
  val slowMovingVehicleWarningSoundEnabled = PrefKey("pref_slow_moving_vehicle_warning_sound_enabled", true)

  // Traffic Cam warning
  val trafficCamWarningSound = PrefKey("pref_traffic_cam_warning_sound", true)


  /** The camera corrections go to the acceptance API (a test switch; default off). */
  val preferenceCameraUseAcceptanceApi = PrefKey("pref_camera_use_acceptance_api", false)
}

/**
 * Writes straight to the default SharedPreferences under a raw key, without a PrefKey. apply()
 * updates memory at once and saves to disk in the background. SharedPreferences treats a null
 * value as removing the key.
 */
fun saveStringPreference(context: Context, key: String, value: String?) {
  val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
  sharedPreferences.edit()
    .putString(key, value)
    .apply()
}
