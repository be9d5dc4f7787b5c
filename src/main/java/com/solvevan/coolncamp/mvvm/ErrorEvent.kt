package com.solvevan.coolncamp.mvvm

/**
 * A one-off event that carries the throwable raised during an operation.
 */
data class ErrorEvent(val error: Throwable) : ViewModelEvent()
