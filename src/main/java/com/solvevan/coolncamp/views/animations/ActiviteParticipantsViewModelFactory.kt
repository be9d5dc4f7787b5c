/*
 * Builds a Koin view model factory for ActiviteParticipantsViewModel on each invoke, from the
 * stored owner, qualifier, parameter function and scope. Nothing is cached here, so every call
 * asks Koin again, and the null argument is passed unchanged.
 */
package com.solvevan.coolncamp.views.animations

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ActiviteParticipantsViewModelFactory constructor(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
    private val scope: Scope,
) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(
            owner,
            ActiviteParticipantsViewModel::class,
            qualifier,
            function,
            null,
            scope
        )
    }
}
