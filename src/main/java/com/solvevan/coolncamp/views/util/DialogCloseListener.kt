/*
 * Declares the single callback a closed dialog makes, which takes no arguments.
 */
package com.solvevan.coolncamp.views.util

/**
 * Told when a dialog has been closed, whatever closed it.
 */
interface DialogCloseListener {
    fun handleDialogClose()
}
