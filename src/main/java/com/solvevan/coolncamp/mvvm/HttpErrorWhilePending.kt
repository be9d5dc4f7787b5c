/*
 * ViewModelEvent subclass carrying an integer code, the event counterpart of
 * HttpErrorWhileLoading.
 */
package com.solvevan.coolncamp.mvvm

data class HttpErrorWhilePending(val code: Int) : ViewModelEvent()
