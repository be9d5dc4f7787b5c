/*
 * Tests the hosts map activity under Robolectric. ShadowBitmapDescriptorFactory replaces
 * BitmapDescriptorFactory.fromBitmap so marker icons are built without Play services and their
 * bitmaps can be read back. markers() reads the activity's private marker list by reflection, and
 * width() measures a descriptor through the shadow's map. The test removes one host's latitude,
 * waits for the markers, checks their positions and icon sizes, then shows a marker's card and
 * follows it to the host page.
 */
package com.solvevan.coolncamp.views.map

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.solvevan.coolncamp.AppTest
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.tap
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.home.hotes.HotesAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.WeakHashMap

/** On a device Play services turn a marker's bitmap into its descriptor; here the bitmap is wrapped as is. */
@Implements(BitmapDescriptorFactory::class)
class ShadowBitmapDescriptorFactory {
    companion object {
        /** The bitmap each descriptor wraps. */
        val bitmaps = WeakHashMap<BitmapDescriptor, Bitmap>()

        /**
         * JvmStatic with Implementation lets Robolectric send static calls of
         * BitmapDescriptorFactory.fromBitmap here; the descriptor wraps the bitmap itself and
         * records it.
         */
        @JvmStatic
        @Implementation
        fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(ObjectWrapper.wrap(image)).also { bitmaps[it] = image }
    }
}

/** The hosts map runs the search and marks every host found that has a position. */
@Config(shadows = [ShadowBitmapDescriptorFactory::class])
class HotesMapTest : AppTest() {

    /**
     * mList is declared on AbstractMapActivity, so the field is taken from that class and opened
     * with isAccessible.
     */
    @Suppress("UNCHECKED_CAST")
    private fun HotesMapActivity.markers() = AbstractMapActivity::class.java.getDeclaredField("mList")
        .apply { isAccessible = true }.get(this) as List<MapMarker>

    /**
     * getValue throws if the descriptor was not made by the shadow's fromBitmap.
     */
    private fun BitmapDescriptor.width() = ShadowBitmapDescriptorFactory.bitmaps.getValue(this).width

    @Test
    fun markersForTheHostsFoundWithAPosition() {
        // Removing latitude alone is enough to leave h5 without a position.
        synchronized(server.state) { server.state.host("h5").remove("latitude") }
        val map = Robolectric.buildActivity(HotesMapActivity::class.java).setup().get()
        waitUntil { map.markers().isNotEmpty() }
        // page 0 is h3, h1, h5, h2: h5 has no position
        assertEquals(listOf(LatLng(45.8917, 6.7125), LatLng(46.7912, -2.0786), LatLng(44.4063, 4.3946)),
            map.markers().map { it.point })
        // Each marker's selected icon is wider than its normal one.
        assertTrue(map.markers().all { it.selectedBitmapDescr.width() > it.bitmapDescr.width() })

        // the card of a marker is its host, and opens its page
        map.displayCard(2)
        val card = map.findViewById<RecyclerView>(R.id.map_card_view_recyclerview)
        assertEquals(listOf("h2"), (card.adapter as HotesAdapter).list.map { it.id })
        waitUntil { card.childCount > 0 }
        card.getChildAt(0).findViewById<View>(R.id.home_mespromos_item_view_foreground).tap()
        val fiche = startedIntent()
        assertEquals("h2", fiche.getStringExtra(FicheHoteActivity.EXTRA_HOTE_ID))
    }
}
