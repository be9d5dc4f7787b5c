/*
 * Holds a mutable etat flag with an optional message and list of images.
 */
package com.solvevan.coolncamp.data

data class Incident(var etat: Boolean, var message: String?, var images: List<String>?)
