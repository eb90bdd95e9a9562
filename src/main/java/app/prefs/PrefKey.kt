package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Every read and write goes through the default shared preferences. commit() blocks until the
 * value is stored, which is why the apply lint is suppressed.
 */
@SuppressLint("ApplySharedPref")
class PrefKey(val key: String, val defaultValue: Any?) {
    fun getLong(context: Context): Long {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // defaultValue must be a Long. Otherwise this cast throws, even when the key is stored.
        return prefs.getLong(key, defaultValue as Long)
    }

    fun getFloat(context: Context, defaultValueOverride: Float?): Float {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A non-null override replaces defaultValue. If both are null, the cast throws.
        return prefs.getFloat(key, (defaultValueOverride ?: defaultValue) as Float)
    }

    fun getString(context: Context): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A non-String defaultValue becomes a null default rather than an exception.
        return prefs.getString(key, defaultValue as? String)
    }

    fun getStringOrDefault(context: Context, default: String?): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // default is used only when nothing is stored and defaultValue is not a String.
        return prefs.getString(key, defaultValue as? String) ?: default
    }

    fun getStringSet(context: Context): Set<String> {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // defaultValue must be a string set. The right-hand side covers a null return.
        return prefs.getStringSet(key, defaultValue as MutableSet<String>) ?: (defaultValue as MutableSet<String>)
    }

    fun getBoolean(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs?.getBoolean(key, defaultValue as Boolean) ?: (defaultValue as Boolean)
    }

    fun getInt(context: Context): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getInt(key, defaultValue as Int)
    }


    fun putLong(context: Context, value: Long) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putLong(key, value).commit()
    }


    fun putFloat(context: Context, value: Float) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putFloat(key, value).commit()
    }

    fun putString(context: Context, value: String?): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.edit().putString(key, value).commit()
    }

    fun putStringSet(context: Context, value: Set<String>) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putStringSet(key, value).commit()
    }

    fun putBoolean(context: Context, value: Boolean): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.edit().putBoolean(key, value).commit()
    }

    /**
     * Unlike the other setters, the value comes before the context here.
     */
    fun putInt(value: Int, context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putInt(key, value).commit()
    }


    fun remove(context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().remove(key).commit()
    }

    fun contains(context: Context): Boolean = PreferenceManager.getDefaultSharedPreferences(context).contains(key)
}
