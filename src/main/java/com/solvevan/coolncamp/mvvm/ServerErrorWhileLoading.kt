package com.solvevan.coolncamp.mvvm

/**
 * An event holding the code of a failure caused by the server's answer (-1 when there is none).
 */
data class ServerErrorWhileLoading(val code: Int) : ViewModelEvent()
