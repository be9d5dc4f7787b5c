/*
 * ViewModelState subclass wrapping a Throwable; Error carries the same payload as an event.
 */
package com.solvevan.coolncamp.mvvm

data class Failed(val error: Throwable) : ViewModelState()
