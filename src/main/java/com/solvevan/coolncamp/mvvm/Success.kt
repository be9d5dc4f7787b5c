package com.solvevan.coolncamp.mvvm

/**
 * An event sent when an operation that returns nothing succeeded.
 */
object Success : ViewModelEvent()
