package com.solvevan.coolncamp.mvvm

/**
 * An event holding the code of a failure raised on the client side (-1 when there is none).
 */
data class ClientErrorWhileLoading(val code: Int) : ViewModelEvent()
