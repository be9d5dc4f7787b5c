package com.solvevan.coolncamp.mvvm

/**
 * An event sent when an operation failed because the server could not be reached.
 */
object NetworkErrorWhilePending : ViewModelEvent()
