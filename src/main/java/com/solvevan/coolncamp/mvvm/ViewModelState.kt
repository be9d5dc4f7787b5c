package com.solvevan.coolncamp.mvvm

/**
 * A lasting state a view model publishes and a new observer receives again.
 */
abstract class ViewModelState
