/*
 * Inflates every layout in R.layout that has a generated binding class, which makes each binding
 * look up its views, then checks one custom view's label. It runs as an app test so the real
 * application and its resources are in place.
 */
package com.solvevan.coolncamp.databinding

import com.solvevan.coolncamp.AppTest
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solvevan.coolncamp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class LayoutsBindTest : AppTest() {

    private fun bindingClassOf(layout: String): Class<*>? = try {
        // A layout name becomes its binding class name, so profil_activity gives
        // ProfilActivityBinding in this test's package; a name with no such class gives null and
        // the layout is skipped.
        Class.forName(javaClass.getPackage()!!.name + "." + layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding")
    } catch (e: ClassNotFoundException) {
        null
    }

    @Test
    fun everyLayoutHoldsTheViewsOfItsBindingAndTheLabelsItsCustomViewsRead() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        var bound = 0
        // The fields of R.layout are named after the layouts.
        for (field in R.layout::class.java.fields) {
            // the map fragments need the Play services meta-data of the app manifest
            if (field.name in MAP_LAYOUTS) continue
            val binding = bindingClassOf(field.name) ?: continue
            // bind() throws when a view it looks up is missing or of another type
            binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false)
            bound++
        }
        // The floor makes the test fail if the name mapping finds almost no binding, instead of
        // passing with nothing checked.
        assertTrue("bound $bound layouts", bound >= 130)

        // MasterLinkView reads its label by styleable index 0
        val profil = ProfilActivityBinding.inflate(inflater)
        // The label is set from the layout's attribute and read back through the link's inner
        // label view.
        assertEquals("Mes coordonnées", profil.profilCoordonneesLink.findViewById<TextView>(R.id.label).text.toString())
    }

    private companion object {
        val MAP_LAYOUTS = setOf("generic_item_detail_activity", "sejour_detail_hebergement_itineraire_activity")
    }
}
