/*
 * Keeps string properties in an in-memory map backed by the application's shared preferences.
 * Writes and removals go to both stores. Reads try memory first and then shared preferences. The
 * default and nullable variants turn a missing key into a fallback value instead of an exception.
 */
package com.solvevan.coolncamp.util

import android.util.Log
import com.solvevan.coolncamp.CoolnCampApplication
import org.koin.core.error.MissingPropertyException

object PropertiesStateHelper {

    val TAG = PropertiesStateHelper::class.java.simpleName

    /**
     * A value found only in shared preferences is returned but not copied into this map.
     */
    private val properties = hashMapOf<String, String>()

    fun saveProperty(key: String, value: String) {
        Log.d(TAG, "Save $key property")
        properties[key] = value
        // apply() writes to disk in the background, but the map already holds the value for
        // immediate reads.
        CoolnCampApplication.sharedPref.edit().putString(key, value).apply()
    }

    @Throws(MissingPropertyException::class)
    fun restoreProperty(key: String): String {
        return properties[key]?.also {
            Log.d(TAG, "Restored $key property from memory")
        } ?: CoolnCampApplication.sharedPref.getString(key, null)?.also {
            Log.d(TAG, "Restored $key property from sharedPreferences")
        } ?: throw MissingPropertyException("Can't find property '$key'").also {
            Log.d(TAG, "Can't find property '$key'")
        }
    }

    fun restoreProperty(key: String, default: String): String {
        try {
            return restoreProperty(key)
        } catch (e: MissingPropertyException) {
        }
        return default
    }

    fun restorePropertyOrNull(key: String): String? {
        try {
            return restoreProperty(key)
        } catch (e: MissingPropertyException) {
        }
        return null
    }

    fun removeProperty(key: String) {
        Log.d(TAG, "Remove $key property")
        properties.remove(key)
        CoolnCampApplication.sharedPref.edit().remove(key).apply()
    }
}
