/*
 * Wraps runtime permission requests for one activity. The helper is built with a group of
 * permissions, and asking for any member of the group sends a request for the whole group.
 * hasPermission checks a single grant without needing an instance. The user's answer comes back to
 * the activity tagged with REQUEST_CODE.
 */
package com.solvevan.coolncamp.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks the user for runtime permissions on behalf of an activity. The permissions given together
 * are asked together, as location needs fine and coarse asked at once.
 */
class PermissionHelper(private val activity: Activity, private val permissions: Array<String>) {

    /**
     * Asks for the permission, with the others of this helper when it is one of them.
     */
    fun askPermissions(permission: String) {
        // A permission outside the group is asked alone. For example, asking for coarse location
        // from a helper that holds fine and coarse sends both.
        val asked = if (permission in permissions) permissions else arrayOf(permission)
        ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE)
    }

    companion object {
        /**
         * The same request code goes with every request, so the result callback cannot tell one
         * helper's request from another's by code.
         */
        const val REQUEST_CODE = 1

        fun hasPermission(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
