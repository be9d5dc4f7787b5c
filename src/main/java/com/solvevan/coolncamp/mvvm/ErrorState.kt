package com.solvevan.coolncamp.mvvm

/**
 * A lasting state that carries the throwable raised while loading.
 */
data class ErrorState(val error: Throwable) : ViewModelState()
