/*
 * Builds, on each call, a Koin ViewModelProvider.Factory for ActivitesViewModel, holding owner,
 * qualifier, optional parameters and scope until invoked.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ActivitesActivityActivitesViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
    private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
    /**
     * The parameters function may be null, in which case no parameters are passed.
     */
    override fun invoke() = getViewModelFactory(owner, ActivitesViewModel::class, qualifier, function, scope = scope)
}
