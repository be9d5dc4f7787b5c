/*
 * Supplies colors, drawables and loyalty-description text that can vary by app issuer. The base
 * class returns neutral defaults from shared resources. The companion maps an issuer string to a
 * subclass loaded by reflection through its no-argument constructor, and any other string gets the
 * base class. Each companion helper builds a new helper instance on every call and forwards to the
 * matching instance method.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.solvevan.coolncamp.R

open class DefaultResourceHelper {
    fun retrieveColorByName(context: Context, colorName: String): Int {
        // getIdentifier looks the color up by its resource name at runtime and returns 0 when no
        // such color exists.
        val colorSpecificId = context.resources.getIdentifier(
            colorName,
            "color",
            context.packageName
        )

        return if (colorSpecificId != 0) {
            ContextCompat.getColor(context.applicationContext, colorSpecificId)
        } else {
            // Any unknown color name falls back to the primary text color rather than failing.
            ContextCompat.getColor(context.applicationContext, R.color.primary_text)
        }
    }

    companion object {
        fun getResourceHelperByAppIssuer(appIssuer: String): DefaultResourceHelper {

            // Matching is exact and case-sensitive. Each named class must exist in this package,
            // extend this class and have a public no-argument constructor, or Class.forName and
            // newInstance throw.
            return when(appIssuer) {
                "Sandaya" -> Class.forName("com.solvevan.coolncamp.util.SandayaResourceHelper").newInstance() as DefaultResourceHelper
                "Yelloh" -> Class.forName("com.solvevan.coolncamp.util.YellohResourceHelper").newInstance() as DefaultResourceHelper
                "Sunelia" -> Class.forName("com.solvevan.coolncamp.util.SuneliaResourceHelper").newInstance() as DefaultResourceHelper
                "Maeva" -> Class.forName("com.solvevan.coolncamp.util.MaevaResourceHelper").newInstance() as DefaultResourceHelper
                "Flower" -> Class.forName("com.solvevan.coolncamp.util.FlowerResourceHelper").newInstance() as DefaultResourceHelper
                else -> DefaultResourceHelper()
            }
        }

        fun getDrawableById(appIssuer: String, iconId: String): Int? {
            // A null result means the issuer has no specific drawable for this icon.
            return getResourceHelperByAppIssuer(appIssuer).getDrawableById(iconId)
        }

        fun getAbonnementFideliteDescription(appIssuer: String, context: Context, descriptionFromBackend: String?): String? {
            return getResourceHelperByAppIssuer(appIssuer).getAbonnementFideliteDescription(context, descriptionFromBackend)
        }
    }

    /**
     * The base implementation ignores ambiance, and subclasses override it to vary the color.
     */
    open fun getColorByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.primary_text)
    }

    open fun getIconColorByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.icons)
    }

    open fun getIconColorForBackgroundByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.icons)
    }

    open fun getBackgroundColorByAmbiance(context: Context, ambiance: String?): Int {
        // The default background is transparent, so without an override no tint shows behind
        // content.
        return ContextCompat.getColor(context, R.color.transparent)
    }

    open fun getTextColorByAmbiance(context: Context, ambiance: String?): Int {
        return ContextCompat.getColor(context, R.color.primary_text)
    }

    open fun getDrawableById(iconId: String): Int? {
        return null
    }

    open fun getAbonnementFideliteDescription(context: Context, descriptionFromBackend: String?): String? {
        // The base class passes the backend text through unchanged, including null.
        return descriptionFromBackend
    }
}
