/*
 * ViewModelState subclass carrying an integer code; HttpErrorWhilePending is its event
 * counterpart.
 */
package com.solvevan.coolncamp.mvvm

data class HttpErrorWhileLoading(val code: Int) : ViewModelState()
