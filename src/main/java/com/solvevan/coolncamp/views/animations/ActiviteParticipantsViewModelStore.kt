/*
 * Hands back the given activity's own ViewModelStore, so view models kept through it are scoped to
 * that activity.
 */
package com.solvevan.coolncamp.views.animations

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActiviteParticipantsViewModelStore constructor(
    private val activity: ComponentActivity,
) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
