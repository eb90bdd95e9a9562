/*
 * Wraps one key in the app's default SharedPreferences, where every read and write first fetches
 * the preferences from the Context it is given. The typed getters cast the constructor default to
 * the type they read. Every write uses commit, so it finishes on the calling thread. The generic
 * get and set pick the storage call from the runtime type of the default or of the written value,
 * with Gson JSON for other types. The remaining names delegate to get, set or a typed method.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson

/**
 * Lint flags commit over apply; it is kept because commit writes synchronously and reports
 * success.
 */
@SuppressLint("ApplySharedPref")
class PrefKey<T>(val key: String, val defaultValue: T?) {
    fun getLong(context: Context): Long {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The default must be a non-null Long, or the cast throws before the preferences are read.
        return prefs.getLong(key, defaultValue as Long)
    }

    fun getFloat(context: Context, defaultValueOverride: Float?): Float {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A non-null override wins: an override of 1.5f with nothing stored returns 1.5f, and a
        // null override falls back to the key default, which must then be a Float.
        return prefs.getFloat(key, (defaultValueOverride ?: defaultValue) as Float)
    }

    fun getString(context: Context): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The safe cast turns a non-String default into null, so a missing key reads as null
        // rather than throwing.
        return prefs.getString(key, defaultValue as? String)
    }

    fun getStringOrDefault(context: Context, default: String?): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The caller's default applies only when nothing String-like results. For example, a key
        // with an Int default and no stored value returns the given default.
        return prefs.getString(key, defaultValue as? String) ?: default
    }

    fun getStringSet(context: Context): Set<String> {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The default must be a MutableSet of strings; the elvis returns that same default if the
        // read yields null.
        return prefs.getStringSet(key, defaultValue as MutableSet<String>) ?: (defaultValue as MutableSet<String>)
    }

    fun getBoolean(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A stored null or missing value falls back to the key default, which must be a Boolean.
        return prefs?.getBoolean(key, defaultValue as Boolean) ?: (defaultValue as Boolean)
    }

    fun getInt(context: Context): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getInt(key, defaultValue as Int)
    }


    fun putLong(context: Context, value: Long) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The Boolean result of commit is dropped here, unlike in putString and putBoolean, which
        // return it.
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
     * Unlike the other writers, this takes the value before the Context.
     */
    fun putInt(value: Int, context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putInt(key, value).commit()
    }


    /**
     * After removal every getter returns the key default again.
     */
    fun remove(context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().remove(key).commit()
    }

    /**
     * True for any stored value under the key, whatever its type.
     */
    fun contains(context: Context): Boolean = PreferenceManager.getDefaultSharedPreferences(context).contains(key)

    /**
     * Reads the value by the default value's type: Boolean, String, Int, Long, Float or a string
     * set directly; any other type is stored as its Gson JSON. A null default reads as a String.
     */
    @Suppress("UNCHECKED_CAST")
    fun get(context: Context): T {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The branch follows the default's runtime type, and a null default reads as a String. For
        // any other type, stored JSON is parsed into the default's own class, and a missing key
        // returns the default itself.
        return when (val default = defaultValue) {
            null, is String -> prefs.getString(key, default as String?)
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Set<*> -> prefs.getStringSet(key, default as Set<String>)
            else -> prefs.getString(key, null)?.let { json -> Gson().fromJson(json, default.javaClass) } ?: default
        } as T
    }

    /** Writes the value the way get reads it. */
    @Suppress("UNCHECKED_CAST")
    fun set(context: Context, value: T) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // A null value removes the key, so the next get returns the default rather than null.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.putString(key, Gson().toJson(value))
        }
        // The result of commit is ignored, so a failed write is not reported to the caller.
        editor.commit()
    }

    // The names below are the ones the callers use for get and set.

    fun getValue(context: Context): T = get(context)

    /** A non-null override replaces the default value of a Float key. */
    fun getValue(context: Context, defaultValueOverride: Float?): Float = getFloat(context, defaultValueOverride)

    fun getPreferences(context: Context): T = get(context)

    fun read(context: Context): T = get(context)

    fun setValue(context: Context, value: T) = set(context, value)

    fun save(context: Context, value: T) = set(context, value)

    fun put(context: Context, value: T) = set(context, value)

    /**
     * This overload takes the Int first, which keeps it distinct from put(context, value).
     */
    fun put(value: Int, context: Context) = putInt(value, context)

    /**
     * Same as putBoolean but drops its commit result.
     */
    fun setBoolean(context: Context, value: Boolean) {
        putBoolean(context, value)
    }

    /** A Boolean key's value; with no context, its default. */
    fun isEnabled(context: Context?): Boolean =
        if (context == null) defaultValue as Boolean else getBoolean(context)

    /**
     * Same as putString but drops its commit result.
     */
    fun putString2(context: Context, value: String?) {
        putString(context, value)
    }

    fun putBoolean2(context: Context, value: Boolean) {
        putBoolean(context, value)
    }

    fun putLong2(context: Context, value: Long) = putLong(context, value)

    fun putFloat2(context: Context, value: Float) = putFloat(context, value)

    fun putStringSet2(context: Context, value: Set<String>) = putStringSet(context, value)

    fun saveStringSet(context: Context, value: Set<String>) = putStringSet(context, value)

    fun putInt2(value: Int, context: Context) = putInt(value, context)
}
