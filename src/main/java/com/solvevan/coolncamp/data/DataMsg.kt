/*
 * Wraps an optional ButtonMsg, which may be null.
 */
package com.solvevan.coolncamp.data

data class DataMsg(val button: ButtonMsg?)
