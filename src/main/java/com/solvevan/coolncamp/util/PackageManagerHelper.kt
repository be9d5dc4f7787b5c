/*
 * Looks up an installed package's info through the PackageManager call that fits the running
 * Android version, turning the not-found exception into null so that callers test installation
 * with a null check.
 */
package com.solvevan.coolncamp.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object PackageManagerHelper {

    /**
     * The package's info, or null when no such package is installed.
     */
    fun getPackageInfo(packageManager: PackageManager, packageName: String): PackageInfo? =
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 (TIRAMISU) the flags are passed as a PackageInfoFlags object,
                // and the int overload below is deprecated there. A value of 0 asks for no extra
                // fields.
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, 0)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
