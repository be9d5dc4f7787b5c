/*
 * Fixed set of four accommodation type constants.
 */
package com.solvevan.coolncamp.data

enum class TypeHebergement {
    ALL, LOCATION, EMPLACEMENT, NONE
}
