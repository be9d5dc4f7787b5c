/*
 * Pairs the running app's cleaned version name with the minimal and store versions read from
 * VersionJson.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.util.VersionHelper

data class Version(
    val current: String,
    val minimal: String,
    val inStore: String
) {
    /**
     * A null android block leaves minimal and inStore as empty strings.
     */
    constructor(android: VersionJson.AndroidVersion?) : this(
        VersionHelper.cleanVersionName(CoolnCampApplication.currentVersion()),
        android?.minimalVersion ?: "",
        android?.storeVersion ?: ""
    )

    fun needUpdate(): Boolean = !VersionHelper.isUpToDate(minimal, current)
}
