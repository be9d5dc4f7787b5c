/*
 * The screen that lists a host's rentals and pitches. A bottom navigation bar switches between
 * LocationsFragment and EmplacementsFragment in one content container. The host id from the intent
 * is required, and both fragments are built from it. At startup the initial tab is selected, which
 * runs the selection listener and opens the first fragment. Other screens start this activity
 * through the companion's slide helper, which packs the extras.
 */
package com.solvevan.coolncamp.views.detail_hote.locations

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.LocationsEmplacementsActivityBinding
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

/**
 * Nos hébergements : les locations et les emplacements d'un hôte, un onglet chacun dans la barre
 * du bas. L'onglet ouvert au départ est celui demandé par l'appelant, les locations sinon.
 */
class LocationsEmplacementsActivity : AbstractCoolnCampActivity() {

    /**
     * This is initialized only once a host id is present, and the bottom bar handlers that read it
     * are set up after that.
     */
    private lateinit var binding: LocationsEmplacementsActivityBinding

    private var hoteId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle and a missing key both give null.
        hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
        // Without a host there is nothing to list, so the user is sent home and the layout is
        // never inflated.
        if (hoteId == null) {
            Log.e(TAG, "Can't retrieve context... Goto home")
            CoolnCampApplication.goToHome()
            return
        }

        binding = LocationsEmplacementsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(getString(R.string.hebergementcontroller_button_nos_hebergements_title))
        // The tab comes from the same extras; when it is missing, the rentals tab opens.
        initBottomNavBar(intent.extras?.getString(EXTRA_TAB))
    }

    private fun initBottomNavBar(tab: String?) {
        // The menu is inflated in code, so its items exist before selectedItemId is set below.
        binding.locationsEmplacementsBottomNav.inflateMenu(R.menu.locations_emplacements_bottom_nav)
        // Returning true marks the item as selected. Returning false for an unknown id leaves the
        // selection unchanged.
        binding.locationsEmplacementsBottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_locations -> {
                    openLocationsFragment()
                    true
                }
                R.id.navigation_emplacements -> {
                    openEmplacementsFragment()
                    true
                }
                else -> false
            }
        }
        // Selecting the item runs the listener above, which opens the tab.
        binding.locationsEmplacementsBottomNav.selectedItemId =
            if (tab == EMPLACEMENTS) R.id.navigation_emplacements else R.id.navigation_locations
    }

    private fun openLocationsFragment() {
        // hoteId!! never fails here, because onCreate returns before the nav bar is set up when
        // the id is null.
        val fragment = LocationsFragment.getLocationsFragment(hoteId!!)
        // The fragment shows its messages on this screen's layout.
        fragment.mParentView = binding.container
        // Every tab switch builds a new fragment and hands it to NavigationHelper for the content
        // container.
        NavigationHelper.openFragment(this, R.id.locations_emplacements_content, fragment)
    }

    private fun openEmplacementsFragment() {
        val fragment = EmplacementsFragment.getEmplacementsFragment(hoteId!!)
        fragment.mParentView = binding.container
        NavigationHelper.openFragment(this, R.id.locations_emplacements_content, fragment)
    }

    companion object {
        val TAG: String = LocationsEmplacementsActivity::class.java.simpleName

        /**
         * These extra keys are shared by the starter below and by onCreate.
         */
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_TAB = "tab"

        /**
         * Only this value is compared. Any other tab value, including LOCATIONS, opens the rentals
         * tab.
         */
        const val EMPLACEMENTS = "EMPLACEMENTS"

        /**
         * tab is "LOCATIONS" or "EMPLACEMENTS"; without it the rentals tab opens.
         */
        fun slideStartLocationsEmplacementsActivity(context: Context, hoteId: String, tab: String? = null) {
            // tab is put only when given, so otherwise the extra is absent rather than stored as
            // null.
            val extras = Bundle()
            extras.putString(EXTRA_HOTE_ID, hoteId)
            tab?.let { extras.putString(EXTRA_TAB, it) }
            NavigationHelper.slideStartActivity(context, LocationsEmplacementsActivity::class.java, extras)
        }
    }
}
