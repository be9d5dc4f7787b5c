/*
 * Invoking it calls handleNetworkError on the fragment given at construction.
 */
package com.solvevan.coolncamp.views.detail_hote

internal class FicheHoteNetworkErrorRetry5(private val fragment: FicheHoteFragment) : (() -> Unit) {
  override fun invoke() {
    fragment.handleNetworkError()
  }
}
