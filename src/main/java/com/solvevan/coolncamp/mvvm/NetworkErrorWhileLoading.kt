package com.solvevan.coolncamp.mvvm

/**
 * The state when loading failed because the server could not be reached.
 */
object NetworkErrorWhileLoading : ViewModelState()
