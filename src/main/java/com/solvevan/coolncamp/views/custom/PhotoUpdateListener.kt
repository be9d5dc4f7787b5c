/*
 * The callback carries no details about which photo changed.
 */
package com.solvevan.coolncamp.views.custom

/**
 * Told by a PhotoLayout when one of its photos is stored.
 */
interface PhotoUpdateListener {
    fun onPhotoUpdated()
}
