/*
 * Builds a Koin ViewModelProvider.Factory for GenericListViewModel, asking the producer for the
 * store owner only when invoked rather than at construction.
 */
package com.solvevan.coolncamp.views.detail_hote

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.solvevan.coolncamp.views.generic_list.GenericListViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class FicheHoteGenericListFactory5(
  private val ownerProducer: () -> Any,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
  private val scope: Scope
) : (() -> ViewModelProvider.Factory) {
  override fun invoke(): ViewModelProvider.Factory {
    // The cast throws ClassCastException if the producer returns anything that is not a
    // ViewModelStoreOwner.
    val owner = ownerProducer() as ViewModelStoreOwner
    // Qualifier, parameters and scope are forwarded unchanged from the constructor.
    return getViewModelFactory(owner, GenericListViewModel::class, qualifier, parameters, null,
        scope)
  }
}
