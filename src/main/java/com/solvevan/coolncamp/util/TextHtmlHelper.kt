/*
 * Turns an HTML string into styled Spanned text in legacy HTML mode.
 */
package com.solvevan.coolncamp.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

object TextHtmlHelper {

    fun getHtmlRendered(html: String): Spanned
            = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

}
