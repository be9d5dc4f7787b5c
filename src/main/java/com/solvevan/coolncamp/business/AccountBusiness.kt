/*
 * Checks an account identifier against Android's email address pattern, which must match the whole
 * string.
 */
package com.solvevan.coolncamp.business

import android.util.Patterns

object AccountBusiness {

    /**
     * An account identifier is an email address.
     */
    fun checkIdentifiantFormat(identifiant: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(identifiant).matches()
}
