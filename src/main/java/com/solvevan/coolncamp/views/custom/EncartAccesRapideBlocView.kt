/*
 * Block view with a label and a picto, set up from the EncartAccesRapideBlocView styleable.
 * textColor is fixed from primary_text at construction, and the label setter applies it again each
 * time it shows text. A colour passed to setTextColor therefore lasts only until the next
 * non-empty label. The picto is hidden when neither a resource nor a URL attribute is given, and
 * drawable and imageUrl make it visible again when set.
 */
package com.solvevan.coolncamp.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper

class EncartAccesRapideBlocView(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private lateinit var mView: View

    var label: String
        get()= findViewById<TextView>(R.id.encart_acces_rapide_block_texte).text.toString()
        set(txt) {
            val textView = findViewById<TextView>(R.id.encart_acces_rapide_block_texte)
            if (txt.isNotEmpty())  {
                textView.visibility = View.VISIBLE
                textView.text = txt
                // This overwrites any colour applied earlier through setTextColor.
                textView.setTextColor(textColor)
            }
            else textView.visibility = View.GONE
        }

    /**
     * Setting a non-null value makes the picto visible even if init hid it; the value is never
     * stored, so the getter returns null.
     */
    var drawable: Int? = null
        set(d) {
            d?.let {
                val picto = findViewById<ImageView>(R.id.encart_acces_rapide_block_picto)
                picto.setImageResource(d)
                picto.visibility = View.VISIBLE
            }
        }

    /**
     * Like drawable, this has no stored value and shows the picto once it is given a URL.
     */
    var imageUrl: String? = null
        set(u) {
            u?.let {
                val picto = findViewById<ImageView>(R.id.encart_acces_rapide_block_picto)
                ImageLoaderHelper.load(context, picto, u)
                picto.visibility = View.VISIBLE
            }
        }

    val textColor: Int

    init {
        // This must run before init(attrs), because init may call the label setter, which reads
        // textColor.
        textColor = ContextCompat.getColor(context, R.color.primary_text)

        init(attrs)
    }

    /**
     * Only the current TextView is changed; textColor stays the same, so the label setter undoes
     * this.
     */
    fun setTextColor(tc: Int) {
        findViewById<TextView>(R.id.encart_acces_rapide_block_texte).setTextColor(tc)
    }

    private fun init(attrs: AttributeSet?) {
        mView = View.inflate(context, R.layout.encart_acces_rapide_block_item, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EncartAccesRapideBlocView, 0, 0)

        var label = typedArray.getString(R.styleable.EncartAccesRapideBlocView_eab_label_Id)
        if (label.isNullOrEmpty())
            // A missing label attribute hides the text, so an unlabelled block shows only its
            // picto.
            findViewById<TextView>(R.id.encart_acces_rapide_block_texte)?.visibility = View.GONE
        else this.label = label

        val imageUrl = typedArray.getString(R.styleable.EncartAccesRapideBlocView_eab_Picto_Url)
        // -1 marks the attribute as absent and is the value the checks below test for.
        val drawable = typedArray.getInt(R.styleable.EncartAccesRapideBlocView_eab_Picto_Id, -1)

        // For example, no id and no URL hides the picto and stops here; a URL alone loads it
        // through imageUrl; an id takes precedence even when a URL is also given.
        if (drawable == -1 && imageUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.encart_acces_rapide_block_picto)?.apply { visibility = View.GONE}
            return
        }

        // The id is re-read with getResourceId only when the int attribute is set, and the url is
        // used only in the -1 branch.
        if (drawable != -1)
            this.drawable = typedArray.getResourceId(R.styleable.EncartAccesRapideBlocView_eab_Picto_Id, -1)
        else this.imageUrl = typedArray.getString(R.styleable.EncartAccesRapideBlocView_eab_Picto_Url)
    }
}
