/*
 * Returns the Fragment it was constructed with each time it is invoked.
 */
package com.solvevan.coolncamp.views.detail_hote

import androidx.fragment.app.Fragment

internal class FicheHoteFragmentProvider4(private val thisViewModel: Fragment) : (() -> Fragment) {
  override fun invoke(): Fragment = thisViewModel
}
