/*
 * A text view that checks, after every layout pass, whether its text was cut, and reports the
 * answer to each registered listener. The listeners are kept in registration order.
 */
package com.solvevan.coolncamp.util.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that tells its listeners, after each layout, whether its text is cut with an
 * ellipsis (text longer than its maxLines).
 */
class EllipsisTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    interface EllipsisListener {
        fun ellipsisStateChanged(ellipses: Boolean)
    }

    private val ellipsesListeners = mutableListOf<EllipsisListener>()

    /** Registering the same listener twice keeps one registration. */
    fun addEllipsesListener(listener: EllipsisListener) {
        if (listener !in ellipsesListeners) ellipsesListeners.add(listener)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // layout is null until the text has been laid out, so nothing is reported before then.
        val textLayout = layout ?: return
        val lines = textLayout.lineCount
        // The text counts as cut when the last line carries an ellipsis or when there are more
        // lines than maxLines. For example, maxLines 3 with an ellipsized third line reports true.
        // Text with no lines reports false.
        val ellipsized = lines > 0 && (textLayout.getEllipsisCount(lines - 1) > 0 || lines > maxLines)
        // Listeners are called on every layout, even when the state is unchanged since the last
        // one.
        ellipsesListeners.forEach { it.ellipsisStateChanged(ellipsized) }
    }
}
