package com.solvevan.coolncamp.util

object VersionHelper {

    val TAG = VersionHelper::class.java.simpleName

    /**
     * Keeps only digits and dots, dropping every other character, e.g. "v1.2.3-beta" becomes
     * "1.2.3"; an empty input gives "".
     */
    fun cleanVersionName(versionName: String): String {
        if (versionName.isEmpty()) {
            return ""
        }
        val char = versionName.first()
        return if (char in '0'..'9' || char == '.') {
            char + cleanVersionName(versionName.substring(1, versionName.length))
        } else {
            cleanVersionName(versionName.substring(1, versionName.length))
        }
    }


    /**
     * Splits off the part before the first dot, e.g. "1.2.3" gives ("1", "2.3"); with no dot the
     * rest is "".
     */
    fun nextDigit(version: String): Pair<String, String> {
        val nextDigitPosition = version.indexOf(".")
        if (nextDigitPosition == -1) {
            return Pair(version, "")
        }
        return Pair(
                version.substring(0, nextDigitPosition),
                version.substring(nextDigitPosition + 1, version.length)
        )
    }

    /**
     * Compares part by part from the left, e.g. minimal "1.2" and current "1.3" is true, current
     * "1.1" is false.
     */
    fun isUpToDate(minimalVersion: String, currentVersion: String): Boolean {
        val (minimalVersionNextDigit, minimalNextMinimalVersion) = nextDigit(minimalVersion)
        val (currentVersionNextDigit, currentNextMinimalVersion) = nextDigit(currentVersion.ifEmpty { "0" })

        // An exhausted minimal version means every part matched so far, so equal versions count as
        // up to date; a missing trailing current part counts as 0, and any other empty or
        // non-numeric current part throws NumberFormatException.
        if (minimalVersion.isEmpty() || currentVersionNextDigit.toInt() > minimalVersionNextDigit.toInt()) {
            return true
        } else if (currentVersionNextDigit.toInt() == minimalVersionNextDigit.toInt()) {
            return isUpToDate(minimalNextMinimalVersion, currentNextMinimalVersion)
        }
        return false
    }
}
