package com.solvevan.coolncamp.mvvm

/**
 * A one-off event a view model publishes, meant to be handled once.
 */
abstract class ViewModelEvent
