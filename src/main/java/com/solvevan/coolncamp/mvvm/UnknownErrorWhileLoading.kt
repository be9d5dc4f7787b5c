package com.solvevan.coolncamp.mvvm

/**
 * An event holding a code (-1 when there is none) and the throwable of an unclassified failure.
 */
data class UnknownErrorWhileLoading(val code: Int, val error: Throwable?) : ViewModelEvent()
