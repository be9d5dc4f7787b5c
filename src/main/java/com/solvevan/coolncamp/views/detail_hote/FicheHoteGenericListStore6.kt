/*
 * Each time it is invoked, it returns the ViewModelStore of the owner the producer gives back; any
 * other kind of object fails the cast.
 */
package com.solvevan.coolncamp.views.detail_hote

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class FicheHoteGenericListStore6(private val ownerProducer: () -> Any) : (() -> ViewModelStore) {
  override fun invoke(): ViewModelStore {
    val viewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
    return viewModelStore
  }
}
