/*
 * Supplies factories for HotesViewModel. Each invoke asks Koin's getViewModelFactory for a
 * ViewModelProvider.Factory bound to the stored owner, qualifier and scope.
 */
package com.solvevan.coolncamp.views.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class HotesViewModelFactoryProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    /**
     * The parameters lambda may be null, and it is passed through without being called here.
     */
    override fun invoke() = getViewModelFactory(owner, HotesViewModel::class, qualifier, function, null, scope)
}
