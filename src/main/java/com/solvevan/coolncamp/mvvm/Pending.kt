package com.solvevan.coolncamp.mvvm

/**
 * An event sent when an operation starts and its outcome is not known yet.
 */
object Pending : ViewModelEvent()
