/*
 * On every invoke, builds a Koin ViewModelProvider.Factory for MessagesViewModel. It uses the
 * owner, qualifier, scope and optional parameters lambda captured at construction.
 */
package com.solvevan.coolncamp.views.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.solvevan.coolncamp.views.home.messages.MessagesViewModel

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MessagesViewModelFactoryProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    /**
     * Only the fifth getViewModelFactory argument is fixed, and it is always null. All other
     * arguments come from the constructor.
     */
    override fun invoke() = getViewModelFactory(owner, MessagesViewModel::class, qualifier, function, null, scope)
}
