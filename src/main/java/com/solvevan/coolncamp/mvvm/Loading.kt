package com.solvevan.coolncamp.mvvm

/**
 * The state while data is being loaded.
 */
object Loading : ViewModelState()
