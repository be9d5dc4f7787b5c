/*
 * Returns the given activity's ViewModelStore each time this function is invoked.
 */
package com.solvevan.coolncamp.views.animations

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivitesActivityActivitesViewModelStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
