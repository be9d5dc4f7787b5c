/*
 * Holds what Koin needs to build a ViewModelProvider.Factory for SejoursViewModel. It produces
 * that factory only when invoked as a zero-argument function.
 */
package com.solvevan.coolncamp.views.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SejoursViewModelFactoryProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    /**
     * Each invoke repeats the lookup with the same stored owner, qualifier, lambda and scope.
     */
    override fun invoke() = getViewModelFactory(owner, SejoursViewModel::class, qualifier, function, null, scope)
}
