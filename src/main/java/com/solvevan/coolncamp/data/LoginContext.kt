/*
 * Holds a login's id and refresh value plus an optional email and idOneSignal; toString prints all
 * four fields.
 */
package com.solvevan.coolncamp.data

data class LoginContext(
        val id: String,
        val refresh: String,
        val email: String?,
        val idOneSignal: String?
) {
    override fun toString(): String {

        return "LoginContext(id=$id, refresh=$refresh, email=$email, idOneSignal=$idOneSignal)"
    }
}
