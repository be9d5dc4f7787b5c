/*
 * Shows the categories found in a list of items handed over by another screen, then opens either
 * the single item of a category or a list of that category's items. A caller starts it through the
 * companion launcher, which serializes the wrapper to JSON into the intent. onCreate reads it back
 * with Moshi and builds one category entry per item that has a category. A tap filters the stored
 * wrapper down to the tapped category's items and picks the next screen from how many remain.
 * Missing extras send the user to home instead.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.GenericListCategoryActivityBinding
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.squareup.moshi.JsonAdapter

class GenericListCategoryActivity: AbstractCoolnCampActivity() {
    private lateinit var binding: GenericListCategoryActivityBinding
    /**
     * Set only in onCreate when all required extras are present; it is read on a row tap, and rows
     * exist only after it has been set.
     */
    private lateinit var wrapper: GenericListHelper.ListItemsWrapper
    private var listType: String? = null
    private var hoteId: String? = null
    private var sejourId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            this.listType = intent.extras?.getString(EXTRA_LIST_TYPE)
            val wrapperJSON = intent.extras?.getString(EXTRA_WRAPPER_JSON)
            // hoteId, listType and the wrapper JSON are required; sejourId may be null and is
            // passed along as is.
            if (hoteId != null && this.listType != null && wrapperJSON != null) {
                val jsonAdapter: JsonAdapter<GenericListHelper.ListItemsWrapper> = JsonHelper.moshi
                        .adapter(GenericListHelper.ListItemsWrapper::class.java)
                // The !! throws if the JSON text parses to null, for example the literal null.
                wrapper = jsonAdapter.fromJson(wrapperJSON)!!
                // Items without a category are dropped; distinct keeps the first of any entries
                // equal under GenericCategoryItem's equals, so the rows follow first-seen order.
                val list = wrapper.listItems.filter { it.categorie != null }
                        .map { GenericCategoryItem(it.categorie!!.titre, it.categorie!!.imageUrl) }
                        .distinct()

                // initUI must run first because displayList and buildAdapter use binding, which
                // initUI inflates.
                initUI()
                displayList(list)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        // Inflate the layout
        binding = GenericListCategoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doInitAppBar()

        val llm = LinearLayoutManager(this)
        binding.genericListCategoryRecyclerview.apply {
            layoutManager = llm
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun displayList(list: List<GenericCategoryItem>) {
        buildAdapter(list)
        // The adapter is set even when the list is empty; then only the no-item text is shown and
        // the list layout is hidden.
        if (list.isNotEmpty()) {
            binding.genericListCategoryAucunItemTextview.visibility = View.GONE
            binding.genericListCategoryLayout.visibility = View.VISIBLE
        } else {
            binding.genericListCategoryAucunItemTextview.visibility = View.VISIBLE
            binding.genericListCategoryLayout.visibility = View.GONE
        }
    }

    private fun buildAdapter(list: List<GenericCategoryItem>) {
        binding.genericListCategoryRecyclerview.adapter = GenericListCategoryMasterLinkAdapter(this, list) {
            openGenericListActivity(it)
        }
    }

    private fun openGenericListActivity(item: GenericCategoryItem) {
        // Go to the item detail when the category holds a single item, otherwise to GenericListActivity
        hoteId?.let {
            // Filtering matches on title alone, so two categories with the same title but
            // different image URLs both open the same items.
            val wrap = filterWrapperByItem(item)
            listType?.let { type ->
                if (wrap.listItems.size == 1) {
                    GenericItemDetailActivity.slideStartGenericItemDetailActivity(
                        this,
                        type,
                        it,
                        wrap.listItems[0].id,
                        sejourId
                    )
                } else {
                    GenericListActivity.slideStartGenericListActivityByListType(
                        this,
                        type,
                        it,
                        sejourId,
                        wrap,
                        item.titre
                    )
                }
            }
        }
    }

    /**
     * Builds a new wrapper from the title-matched items and keeps campingLocation so the next
     * screen still has it.
     */
    private fun filterWrapperByItem(item: GenericCategoryItem): GenericListHelper.ListItemsWrapper {
        val location = wrapper.campingLocation
        val list = wrapper.listItems.filter { it.categorie?.titre == item.titre }
        return GenericListHelper.ListItemsWrapper(list, location)
    }

    companion object {
        val TAG = GenericListCategoryActivity::class.java.simpleName

        /**
         * Extra keys shared by the launcher below and onCreate; changing one side alone makes
         * onCreate fall back to home.
         */
        const val EXTRA_LIST_TYPE = "listType"
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_WRAPPER_JSON = "wrapperJSON"

        /**
         * Accepted listType values; doInitAppBar maps each to a title string.
         */
        const val TOURISME_LIST = "tourisme"
        const val INFOS_LIST = "info"
        const val OFFRES_LIST = "offre"
        const val SERVICES_LIST = "service"
        const val RESTAURATION_LIST = "restauration"
        const val MARQUES_LIST = "marque"
        const val CLUB_ENFANT_LIST = "club_enfant"
        const val STAFF_LIST = "staff"

        fun slideStartGenericListCategoryActivityByListType(
            context: Context, listType: String, hoteId: String,
            sejourId: String?,
            wrapper: GenericListHelper.ListItemsWrapper) {
            val bundle = Bundle()
            bundle.putString(EXTRA_LIST_TYPE, listType)
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)
            // Serialized with JsonHelper.toJson and parsed back in onCreate with the
            // JsonHelper.moshi adapter for the same class.
            bundle.putString(EXTRA_WRAPPER_JSON, JsonHelper.toJson(wrapper))

            NavigationHelper.slideStartActivity(context, GenericListCategoryActivity::class.java, bundle)
        }
    }

    private fun doInitAppBar() {
        // Any listType not matched here gives an empty app bar title.
        val title = when (this.listType) {
            TOURISME_LIST -> getString(R.string.infosserviceslistcontroller_navbar_tourisme_title)
            SERVICES_LIST -> getString(R.string.infosserviceslistcontroller_navbar_service_title)
            RESTAURATION_LIST -> getString(R.string.infosserviceslistcontroller_navbar_restauration_title)
            MARQUES_LIST -> getString(R.string.menu_univers_marque)
            CLUB_ENFANT_LIST -> getString(R.string.infosserviceslistcontroller_navbar_club_enfant_title)
            INFOS_LIST -> getString(R.string.infosserviceslistcontroller_navbar_info_title)
            STAFF_LIST -> getString(R.string.infosserviceslistcontroller_navbar_staff_title)
            OFFRES_LIST -> getString(R.string.infosserviceslistcontroller_navbar_offre_title)
            else -> ""
        }
        initAppBar(title)
    }
}
