/*
 * Lays out an EllipsisTextView limited to one line and 200 pixels wide, then records every state
 * its listener reports. A long sentence must report true and a three-letter word false, each
 * exactly once.
 */
package com.solvevan.coolncamp.util.view

import com.solvevan.coolncamp.AppTest
import android.text.TextUtils
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.junit.Assert.assertEquals
import org.junit.Test

// text is really measured and broken into lines only with the native graphics
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EllipsisTextViewTest : AppTest() {

    /**
     * The states come back in the order the listener was called, so a repeated or flipping report
     * would show as a longer list.
     */
    private fun ellipsisStatesFor(text: String): List<Boolean> {
        val states = mutableListOf<Boolean>()
        EllipsisTextView(RuntimeEnvironment.getApplication()).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            addEllipsesListener(object : EllipsisTextView.EllipsisListener {
                override fun ellipsisStateChanged(ellipses: Boolean) {
                    states.add(ellipses)
                }
            })
            this.text = text
            // The width is fixed at 200 and the height is unconstrained, so the one-line limit,
            // not the height, decides whether the text is cut.
            measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            layout(0, 0, 200, measuredHeight)
        }
        return states
    }

    @Test
    fun listenerIsToldWhetherTheTextIsCut() {
        assertEquals(listOf(true), ellipsisStatesFor("Le chauffe-eau du mobil-home ne fonctionne plus depuis hier soir, merci de passer"))
        assertEquals(listOf(false), ellipsisStatesFor("Eau"))
    }
}
