/*
 * Compound view that inflates a layout holding a label and two separator lines, and sets the label
 * and line visibility from XML attributes when it is built. Its properties then change these
 * children at runtime, looking each child up again on every call. The setters work only on the
 * inflated children, and init sets the lines directly without going through them.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvevan.coolncamp.R

class AccesRapideButtonView(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    /**
     * Has no backing field: it reads and writes the label TextView each time, so it always
     * reflects the text on screen.
     */
    var text: String
        get() = findViewById<TextView>(R.id.label).text.toString()
        set(txt) { findViewById<TextView>(R.id.label).text = txt }

    /**
     * The field starts at true no matter what the XML says, because init sets the visibility
     * directly and never assigns it.
     */
    var showLineTop: Boolean = true
        set(show) {
            field = show
            val topLine = findViewById<FrameLayout>(R.id.line_top)
            if (show)
                topLine.visibility = View.VISIBLE
            else topLine.visibility = View.GONE
        }

    var showLineBottom: Boolean = false
        set(show) {
            field = show
            val bottomLine = findViewById<FrameLayout>(R.id.line_bottom)
            if (show)
                bottomLine.visibility = View.VISIBLE
            else bottomLine.visibility = View.GONE
        }

    /**
     * Runs after the property initializers above; those store defaults straight into the fields,
     * so no setter runs before the layout exists.
     */
    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // The inflated layout is attached as this view's children, and every findViewById below
        // and in the setters relies on that.
        View.inflate(context, R.layout.custom_acces_rapide_button_layout, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AccesRapideButtonView, 0, 0)

        val label = typedArray.getString(R.styleable.AccesRapideButtonView_arbv_label_Id)
        findViewById<TextView>(R.id.label).text = label

        val topLine = findViewById<FrameLayout>(R.id.line_top)
        // When no attribute is given, the top line shows (default true) and the bottom line is
        // hidden (default false), which matches the field defaults.
        if (typedArray.getBoolean(R.styleable.AccesRapideButtonView_arbv_line_top, true))
            topLine.visibility = View.VISIBLE
        else topLine.visibility = View.GONE

        val bottomLine = findViewById<FrameLayout>(R.id.line_bottom)
        if (typedArray.getBoolean(R.styleable.AccesRapideButtonView_arbv_line_bottom, false))
            bottomLine.visibility = View.VISIBLE
        else bottomLine.visibility = View.GONE
    }
}
