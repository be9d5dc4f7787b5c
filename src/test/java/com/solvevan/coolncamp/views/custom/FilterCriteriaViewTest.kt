/*
 * Checks that each toggle flips the criterion's active flag and swaps which of its two pictos
 * shows.
 */
package com.solvevan.coolncamp.views.custom

import com.solvevan.coolncamp.AppTest
import android.view.View
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.solvevan.coolncamp.R
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterCriteriaViewTest : AppTest() {

    @Test
    fun toggleSwitchesBetweenTheOnAndOffPictos() {
        val criteria = FilterCriteriaView(RuntimeEnvironment.getApplication(), null)
        val on = criteria.findViewById<ImageView>(R.id.custom_picto_imageview)
        val off = criteria.findViewById<ImageView>(R.id.custom_picto_off_imageview)

        // A new criterion starts inactive, so the first toggle turns it on and the second restores
        // the start state.
        criteria.toggleState()
        assertEquals(listOf(true, View.VISIBLE, View.GONE), listOf(criteria.active, on.visibility, off.visibility))

        criteria.toggleState()
        assertEquals(listOf(false, View.GONE, View.VISIBLE), listOf(criteria.active, on.visibility, off.visibility))
    }
}
