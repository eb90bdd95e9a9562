/*
 * Keeps audio test settings in preferences: an enabled flag, a speakerphone flag, a relative
 * volume, and enum choices for usage, content type, stream type and audio manager mode. Each enum
 * entry carries a platform AudioAttributes or AudioManager constant. Enum settings are stored as
 * Gson JSON strings. They are read from the default shared preferences, and the default's JSON is
 * used when the key is absent. The booleans and the float go through PrefKey's own accessors.
 */
package nl.talririx.fmcore.managers.test

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import app.prefs.PrefKey

object AudioTestManager {

  /**
   * The enum keys below hold JSON text, so they must be read and written through the Gson paths in
   * this object to stay consistent.
   */
  private val enabledPref = PrefKey("audio_test_manager_enabled", false)
  private val contentTypePref = PrefKey("audio_test_manager_content_type", ContentType.UNKNOWN)
  private val usagePref = PrefKey("audio_test_manager_usage", Usage.UNKNOWN)
  private val streamTypePref = PrefKey("audio_test_manager_stream_type", StreamType.MUSIC)
  private val relativeVolumePref = PrefKey("audio_test_manager_relative_volume", 1f)
  private val audioManagerModePref = PrefKey("audio_test_manager_audio_manager_mode", AudioManagerMode.MODE_NORMAL)
  private val speakerPhonePref = PrefKey("audio_test_manager_speakerphone", false)

  /**
   * The three NOTIFICATION_COMMUNICATION entries all carry 5, so looking an entry up by its int
   * value cannot tell them apart.
   */
  enum class Usage(val usage: Int) {
    UNKNOWN(AudioAttributes.USAGE_UNKNOWN),
    MEDIA(AudioAttributes.USAGE_MEDIA),
    VOICE_COMMUNICATION(AudioAttributes.USAGE_VOICE_COMMUNICATION),
    VOICE_COMMUNICATION_SIGNALING(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING),
    ALARM(AudioAttributes.USAGE_ALARM),
    NOTIFICATION(AudioAttributes.USAGE_NOTIFICATION),
    RINGTONE(AudioAttributes.USAGE_NOTIFICATION_RINGTONE),
    NOTIFICATION_COMMUNICATION_REQUEST(5),
    NOTIFICATION_COMMUNICATION_INSTANT(5),
    NOTIFICATION_COMMUNICATION_DELAYED(5),
    NOTIFICATION_EVENT(AudioAttributes.USAGE_NOTIFICATION_EVENT),
    ASSISTANCE_ACCESSIBILITY(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY),
    ASSISTANCE_NAVIGATION_GUIDANCE(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE),
    ASSISTANCE_SONIFICATION(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION),
    GAME(AudioAttributes.USAGE_GAME),

    @RequiresApi(Build.VERSION_CODES.O)
    ASSISTANT(AudioAttributes.USAGE_ASSISTANT)
  }

  enum class ContentType(val contentType: Int) {
    UNKNOWN(AudioAttributes.CONTENT_TYPE_UNKNOWN),
    SPEECH(AudioAttributes.CONTENT_TYPE_SPEECH),
    MUSIC(AudioAttributes.CONTENT_TYPE_MUSIC),
    MOVIE(AudioAttributes.CONTENT_TYPE_MOVIE),
    SONIFICATION(AudioAttributes.CONTENT_TYPE_SONIFICATION),
  }

  enum class StreamType(val streamType: Int) {
    VOICE_CALL(AudioManager.STREAM_VOICE_CALL),
    SYSTEM(AudioManager.STREAM_SYSTEM),
    RING(AudioManager.STREAM_RING),
    MUSIC(AudioManager.STREAM_MUSIC),
    ALARM(AudioManager.STREAM_ALARM),
    NOTIFICATION(AudioManager.STREAM_NOTIFICATION),
    DTMF(AudioManager.STREAM_DTMF),

    @RequiresApi(Build.VERSION_CODES.O)
    ACCESSIBILITY(AudioManager.STREAM_ACCESSIBILITY);

    companion object {
      /**
       * Returns the name of the first entry whose constant matches, e.g. AudioManager.STREAM_MUSIC
       * gives "MUSIC", and returns "UNKNOWN" when no entry matches.
       */
      fun streamTypeToString(streamType: Int): String {
        val entry = entries.firstOrNull { it.streamType == streamType }
        return entry?.name ?: "UNKNOWN"
      }
    }
  }

  enum class AudioManagerMode(val mode: Int) {
    MODE_NORMAL(AudioManager.MODE_NORMAL),
    MODE_RINGTONE(AudioManager.MODE_RINGTONE),
    MODE_IN_CALL(AudioManager.MODE_IN_CALL),
    MODE_IN_COMMUNICATION(AudioManager.MODE_IN_COMMUNICATION),

    @RequiresApi(Build.VERSION_CODES.R)
    MODE_CALL_SCREENING(AudioManager.MODE_CALL_SCREENING),

    MODE_CURRENT(AudioManager.MODE_CURRENT),
    MODE_INVALID(AudioManager.MODE_INVALID),

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    MODE_CALL_REDIRECT(AudioManager.MODE_CALL_REDIRECT)
  }

  /**
   * Gson stores enums by constant name, e.g. "\"MODE_NORMAL\"". A stored name with no matching
   * constant makes Gson return null, and the cast then fails.
   */
  fun getAudioManagerMode(context: Context): AudioManagerMode = Gson().fromJson(
    PreferenceManager.getDefaultSharedPreferences(context)
      .getString(audioManagerModePref.key, Gson().toJson(audioManagerModePref.defaultValue)),
    AudioManagerMode::class.java
  ) as AudioManagerMode

  /**
   * Same JSON read as getAudioManagerMode, falling back to UNKNOWN.
   */
  fun getTestContentType(context: Context): ContentType = Gson().fromJson(
    PreferenceManager.getDefaultSharedPreferences(context)
      .getString(contentTypePref.key, Gson().toJson(contentTypePref.defaultValue)),
    ContentType::class.java
  ) as ContentType

  fun getTestRelativeVolume(context: Context): Float = relativeVolumePref.getFloat(context, null)

  /**
   * Same JSON read as getAudioManagerMode, falling back to MUSIC.
   */
  fun getTestStreamType(context: Context): StreamType = Gson().fromJson(
    PreferenceManager.getDefaultSharedPreferences(context)
      .getString(streamTypePref.key, Gson().toJson(streamTypePref.defaultValue)),
    StreamType::class.java
  ) as StreamType

  /**
   * Same JSON read as getAudioManagerMode, falling back to UNKNOWN.
   */
  fun getTestUsage(context: Context): Usage = Gson().fromJson(
    PreferenceManager.getDefaultSharedPreferences(context)
      .getString(usagePref.key, Gson().toJson(usagePref.defaultValue)),
    Usage::class.java
  ) as Usage

  fun isEnabled(context: Context): Boolean = enabledPref.getBoolean(context)

  fun isSpeakerPhoneOn(context: Context): Boolean = speakerPhonePref.getBoolean(context)

  // Only writes when the stored JSON differs from the new value
  fun setAudioManagerMode(context: Context, mode: AudioManagerMode): Boolean {
    // The comparison is on JSON text. With nothing stored, saving MODE_NORMAL matches the fallback
    // JSON, so nothing is written and false is returned.
    if (PreferenceManager.getDefaultSharedPreferences(context)
        .getString(audioManagerModePref.key, Gson().toJson(audioManagerModePref.defaultValue)) != Gson().toJson(mode)
    ) {
      // The putString result is passed back, so callers get false both when nothing changed and
      // when putString itself returns false.
      return audioManagerModePref.putString(context, Gson().toJson(mode))
    }
    return false
  }

  /**
   * Writes without the change check that the enum setters use.
   */
  fun setEnabled(context: Context, value: Boolean) = enabledPref.putBoolean(context, value)

  fun setSpeakerPhoneOn(context: Context, value: Boolean) = speakerPhonePref.putBoolean(context, value)

  /**
   * Same compare-then-write as setAudioManagerMode; with nothing stored, passing UNKNOWN writes
   * nothing and returns false.
   */
  fun setTestContentType(context: Context, contentType: ContentType): Boolean {
    if (PreferenceManager.getDefaultSharedPreferences(context)
        .getString(contentTypePref.key, Gson().toJson(contentTypePref.defaultValue)) != Gson().toJson(contentType)
    ) {
      return contentTypePref.putString(context, Gson().toJson(contentType))
    }
    return false
  }

  /**
   * Always writes, and unlike the enum setters it reports no result.
   */
  fun setTestRelativeVolume(context: Context, volume: Float) {
    relativeVolumePref.putFloat(context, volume)
  }

  /**
   * Same compare-then-write as setAudioManagerMode; with nothing stored, passing MUSIC writes
   * nothing and returns false.
   */
  fun setTestStreamType(context: Context, streamType: StreamType): Boolean {
    if (PreferenceManager.getDefaultSharedPreferences(context)
        .getString(streamTypePref.key, Gson().toJson(streamTypePref.defaultValue)) != Gson().toJson(streamType)
    ) {
      return streamTypePref.putString(context, Gson().toJson(streamType))
    }
    return false
  }

  /**
   * Same compare-then-write as setAudioManagerMode; with nothing stored, passing UNKNOWN writes
   * nothing and returns false.
   */
  fun setTestUsage(context: Context, usage: Usage): Boolean {
    if (PreferenceManager.getDefaultSharedPreferences(context)
        .getString(usagePref.key, Gson().toJson(usagePref.defaultValue)) != Gson().toJson(usage)
    ) {
      return usagePref.putString(context, Gson().toJson(usage))
    }
    return false
  }

}
