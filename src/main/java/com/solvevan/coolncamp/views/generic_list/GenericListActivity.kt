/*
 * Shows a list of GenericItemOverview entries that arrive as JSON in the launching intent. The
 * companion starter packs the list type, ids and the serialized wrapper into a Bundle. onCreate
 * unpacks and decodes them, or sends the user home when required extras are missing. The list type
 * string then decides the app-bar title, the analytics category, the adapter, whether the map
 * action shows and which map screen opens. Items are drawn only in onCreateOptionsMenu, after the
 * menu exists, because the map item's visibility is set in the same pass that attaches the
 * adapter.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.databinding.GenericListActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.map.GenericListMapActivity
import com.squareup.moshi.JsonAdapter

class GenericListActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG = GenericListActivity::class.java.simpleName

        /**
         * Values for EXTRA_LIST_TYPE. Each one selects a title, an analytics category, an adapter
         * and a map starter below. Any other value gets an empty title and category, and sends the
         * user home when an item or the map is tapped.
         */
        const val MARQUES_LIST = "marque"
        const val TOURISME_LIST = "tourisme"
        const val INFOS_LIST = "info"
        const val OFFRES_LIST = "offre"
        const val STAFF_LIST = "staff"
        const val RESTAURATION_LIST = "restauration"
        const val SERVICES_LIST = "service"
        const val CLUB_ENFANT_LIST = "club_enfant"

        /**
         * Bundle keys written by slideStartGenericListActivityByListType and read back in
         * onCreate, so both sides must use the same constants.
         */
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_LIST_TYPE = "listType"
        const val EXTRA_WRAPPER_JSON = "wrapperJSON"
        const val EXTRA_TITRE = "titre"

        /**
         * Launches this screen with a slide transition. The wrapper travels as a JSON string, so
         * it must survive a round trip through JsonHelper.toJson and the Moshi adapter used in
         * onCreate.
         */
        fun slideStartGenericListActivityByListType(
            context: Context,
            listType: String,
            hoteId: String,
            sejourId: String?,
            wrapper: GenericListHelper.ListItemsWrapper,
            titre: String? = null
        ) {
            val bundle = Bundle().apply {
                putString(EXTRA_LIST_TYPE, listType)
                putString(EXTRA_HOTE_ID, hoteId)
                putString(EXTRA_WRAPPER_JSON, JsonHelper.toJson(wrapper))
                // Optional extras are left out rather than stored as null, and getString returns
                // null for an absent key when onCreate reads them.
                sejourId?.let { putString(EXTRA_SEJOUR_ID, it) }
                titre?.let { putString(EXTRA_TITRE, it) }
            }
            NavigationHelper.slideStartActivity(
                context,
                GenericListActivity::class.java,
                bundle
            )
        }
    }

    /**
     * Assigned only in initUI, and displayList reads it, so the list can be drawn only after
     * initUI has run.
     */
    private lateinit var binding: GenericListActivityBinding

    private var hoteId: String? = null
    private var sejourId: String? = null
    private var listType: String? = null
    private var titre: String? = null
    /**
     * Set only when all required extras are present. openListItemMapActivity hands it unchanged to
     * the map screen.
     */
    private lateinit var wrapper: GenericListHelper.ListItemsWrapper
    /**
     * Starts empty and is replaced with the decoded items in onCreate, before the options menu is
     * created.
     */
    private var list = listOf<GenericItemOverview>()
    /**
     * Kept so handleMapMenuVisibility can reach the map item. It stays null until
     * onCreateOptionsMenu runs.
     */
    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras at all, or with hoteId, listType or the wrapper JSON missing, the user is
        // sent home and no layout is built. sejourId and titre may be null.
        intent.extras?.also { bundle ->
            hoteId = bundle.getString(EXTRA_HOTE_ID)
            sejourId = bundle.getString(EXTRA_SEJOUR_ID)
            listType = bundle.getString(EXTRA_LIST_TYPE)
            titre = bundle.getString(EXTRA_TITRE)
            val wrapperJson = bundle.getString(EXTRA_WRAPPER_JSON)
            if (hoteId == null || listType == null || wrapperJson == null) {
                CoolnCampApplication.goToHome()
            } else {
                val adapter: JsonAdapter<GenericListHelper.ListItemsWrapper> = JsonHelper.moshi.adapter(GenericListHelper.ListItemsWrapper::class.java)
                // The !! throws if the JSON decodes to null, for example the literal text null.
                wrapper = adapter.fromJson(wrapperJson)!!

                // Only the items are stored here. Drawing them waits for onCreateOptionsMenu,
                // which needs the menu for the map item.
                list = wrapper.listItems
                initUI()
            }
        } ?: CoolnCampApplication.goToHome()
    }

    private fun initUI() {
        // The layout is inflated here rather than directly in onCreate, so it is skipped when
        // onCreate sends the user home.
        binding = GenericListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doInitAppBar()

        binding.genericListRecyclerview.apply {
            // Vertical list. The adapter is attached later by buildAdapter.
            layoutManager = LinearLayoutManager(this@GenericListActivity)
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.generic_list_action_bar, menu)
        this.menu = menu
        // displayList runs here, after inflation, because handleMapMenuVisibility needs the menu's
        // map item. The adapter is built in the same call.
        displayList(list)
        return true
    }

    private fun canShowMap(list: List<GenericItemOverview>): Boolean {
        // True when at least one item has usable coordinates. For example, items at (0.0, 2.3) and
        // (null, 1.0) both fail hasLatLon, so the count is 0 and the result is false.
        return list.asSequence().filter { hasLatLon(it) }
            .count() >= 1
    }

    /**
     * Zero counts as missing on either axis. For example, latitude 45.1 with longitude 0.0 returns
     * false, and so does a null on either axis.
     */
    private fun hasLatLon(item: GenericItemOverview): Boolean {
        return (item.latitude != null) && (item.latitude != 0.0) &&
                (item.longitude != null) && (item.longitude != 0.0)
    }

    private fun handleMapMenuVisibility(canShow: Boolean) {
        // MARQUES_LIST and unknown types always hide the map item. The other seven types show it
        // only when canShow is true, and openListItemMapActivity has a branch for each of those
        // seven.
        when (listType) {
            in listOf(
                TOURISME_LIST,
                INFOS_LIST,
                OFFRES_LIST,
                STAFF_LIST,
                RESTAURATION_LIST,
                SERVICES_LIST,
                CLUB_ENFANT_LIST
            ) -> {
                // The safe calls make this a no-op when the menu is not yet created or has no map
                // item.
                menu?.findItem(R.id.action_map)?.apply {
                    isVisible = canShow
                }
            }
            else -> {
                menu?.findItem(R.id.action_map)?.apply {
                    isVisible = false
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The map click still falls through to super, whose result is returned.
            R.id.action_map -> openListItemMapActivity()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun displayList(list: List<GenericItemOverview>) {
        // Steps run in this order: map item visibility, then the adapter, then the empty-state
        // toggle. An empty list shows genericListAucunItemTextview and hides genericListLayout.
        handleMapMenuVisibility(canShowMap(list))
        buildAdapter(list)
        if (list.isNotEmpty()) {
            binding.genericListAucunItemTextview.visibility = View.GONE
            binding.genericListLayout.visibility = View.VISIBLE
        } else {
            binding.genericListAucunItemTextview.visibility = View.VISIBLE
            binding.genericListLayout.visibility = View.GONE
        }
    }

    private fun buildAdapter(list: List<GenericItemOverview>) {
        // INFOS_LIST gets GenericListMasterLinkAdapter. Every other type, unknown ones included,
        // gets GenericListAdapter. Both send clicks to openItemDetailActivity.
        val adapter = when (listType) {
            INFOS_LIST -> GenericListMasterLinkAdapter(this, list, clickListener = { item ->
                openItemDetailActivity(item)
            })

            else -> GenericListAdapter(this, list, clickListener = { item ->
                openItemDetailActivity(item)
            })
        }
        binding.genericListRecyclerview.adapter = adapter
    }

    private fun openItemDetailActivity(itemOverview: GenericItemOverview) {
        // The click is logged before navigation, using this list's analytics category and the
        // item's titre. It is logged even when listType is unknown and the user then goes home.
        FirebaseAnalyticsHelper.logEvent(
            mFirebaseAnalytics,
            AnalyticsEvent.CLICK_EVENT,
            getAnalyticsCategory(),
            "Carte_Detail",
            hoteId,
            false,
            itemOverview.titre
        )
        // If hoteId is null, only the analytics event happens. Inside the matched branch listType
        // equals one of the constants, so it is not null and the !! cannot throw.
        hoteId?.let { hoteId ->
            when (listType) {
                in listOf(
                    MARQUES_LIST,
                    TOURISME_LIST,
                    INFOS_LIST,
                    OFFRES_LIST,
                    STAFF_LIST,
                    RESTAURATION_LIST,
                    SERVICES_LIST,
                    CLUB_ENFANT_LIST
                ) -> {
                    GenericItemDetailActivity.slideStartGenericItemDetailActivity(
                        this,
                        listType!!,
                        hoteId,
                        itemOverview.id,
                        sejourId
                    )
                }
                else -> CoolnCampApplication.goToHome()
            }
        }
    }

    /**
     * Each supported type has its own starter on GenericListMapActivity, and all receive the same
     * wrapper. The "Btn_Map" event is logged after the start call. MARQUES_LIST and unknown types
     * go home, though the map item is hidden for them anyway.
     */
    private fun openListItemMapActivity() {
        hoteId?.let { hoteId ->
            when (listType) {
                TOURISME_LIST -> {
                    GenericListMapActivity.slideStartTourismeActivity(this, hoteId, sejourId, wrapper)
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        getAnalyticsCategory(),
                        "Btn_Map",
                        hoteId,
                        false
                    )
                }
                INFOS_LIST -> {
                    GenericListMapActivity.slideStartInfosActivity(this, hoteId, sejourId, wrapper)
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        getAnalyticsCategory(),
                        "Btn_Map",
                        hoteId,
                        false
                    )
                }
                OFFRES_LIST -> {
                    GenericListMapActivity.slideStartOffresActivity(this, hoteId, sejourId, wrapper)
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        getAnalyticsCategory(),
                        "Btn_Map",
                        hoteId,
                        false
                    )
                }
                STAFF_LIST -> {
                    GenericListMapActivity.slideStartStaffActivity(this, hoteId, sejourId, wrapper)
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        getAnalyticsCategory(),
                        "Btn_Map",
                        hoteId,
                        false
                    )
                }
                RESTAURATION_LIST -> {
                    GenericListMapActivity.slideStartRestaurationActivity(this, hoteId, sejourId, wrapper)
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        getAnalyticsCategory(),
                        "Btn_Map",
                        hoteId,
                        false
                    )
                }
                SERVICES_LIST -> {
                    GenericListMapActivity.slideStartServicesActivity(this, hoteId, sejourId, wrapper)
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        getAnalyticsCategory(),
                        "Btn_Map",
                        hoteId,
                        false
                    )
                }
                CLUB_ENFANT_LIST -> {
                    GenericListMapActivity.slideStartClubEnfantActivity(this, hoteId, sejourId, wrapper)
                    FirebaseAnalyticsHelper.logEvent(
                        mFirebaseAnalytics,
                        AnalyticsEvent.CLICK_EVENT,
                        getAnalyticsCategory(),
                        "Btn_Map",
                        hoteId,
                        false
                    )
                }
                else -> CoolnCampApplication.goToHome()
            }
        }
    }

    private fun doInitAppBar() {
        // A non-empty titre extra takes priority. A null or empty titre falls back to the string
        // resource for the list type, and an unknown type gets an empty title.
        var menuTitle = titre
        if (menuTitle.isNullOrEmpty()) {
            menuTitle = when (listType) {
                MARQUES_LIST -> getString(R.string.menu_univers_marque)
                TOURISME_LIST -> getString(R.string.infosserviceslistcontroller_navbar_tourisme_title)
                INFOS_LIST -> getString(R.string.infosserviceslistcontroller_navbar_info_title)
                OFFRES_LIST -> getString(R.string.infosserviceslistcontroller_navbar_offre_title)
                STAFF_LIST -> getString(R.string.infosserviceslistcontroller_navbar_staff_title)
                RESTAURATION_LIST -> getString(R.string.infosserviceslistcontroller_navbar_restauration_title)
                SERVICES_LIST -> getString(R.string.infosserviceslistcontroller_navbar_service_title)
                CLUB_ENFANT_LIST -> getString(R.string.infosserviceslistcontroller_navbar_club_enfant_title)
                else -> ""
            }
        }
        initAppBar(menuTitle)
    }

    /**
     * Category label passed to every analytics event on this screen. SERVICES_LIST maps to
     * "Horaires", and unknown types give an empty string.
     */
    private fun getAnalyticsCategory(): String {
        return when (listType) {
            MARQUES_LIST -> "UniversMarque"
            TOURISME_LIST -> "Tourisme"
            INFOS_LIST -> "InfoPr"
            OFFRES_LIST -> "Offres"
            STAFF_LIST -> "Staff"
            RESTAURATION_LIST -> "Restauration"
            SERVICES_LIST -> "Horaires"
            CLUB_ENFANT_LIST -> "ClubEnfant"
            else -> ""
        }
    }
}
