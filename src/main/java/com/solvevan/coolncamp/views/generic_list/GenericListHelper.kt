/*
 * Fetches one kind of camping list for a host and stay, then opens the screen that suits the items
 * returned. retrieveList first replaces the observer on the view model's event stream, then asks
 * the view model for the list matching listType. The handler picks a single-category list, the
 * category screen or a flat list, and sends HTTP or network failures to the caller's handleError.
 * An unknown list type goes home instead of loading.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.services.CoolnCampService

class GenericListHelper(private val owner: LifecycleOwner, private val viewModel: GenericListViewModel) {

    fun retrieveList(context: Context, listType: String, hoteId: String, sejourId: String?, categoryId: String? = null, handleError: () -> Unit) {
        // Drops any observer this owner added earlier, so a repeated call doesn't leave an older
        // handler opening a second screen with its own category and list type.
        viewModel.events.removeObservers(owner)
        // The handler is attached before the request starts, so it is in place when the result
        // event arrives.
        viewModel.events.observe(owner, retrieveListHandler(categoryId, context, listType, hoteId, sejourId, this, handleError))
        retrieveListItems(listType, hoteId, sejourId)
    }

    private fun retrieveListItems(listType: String, hoteId: String, sejourId: String?) {
        // Keys are exact strings; any other value, such as an empty one, sends the user home and
        // makes no list request.
        when (listType) {
            "marque" -> viewModel.marques()
            "tourisme" -> viewModel.tourisme(hoteId, sejourId)
            "info" -> viewModel.infos(hoteId, sejourId)
            "offre" -> viewModel.offres(hoteId, sejourId)
            "staff" -> viewModel.staff(hoteId, sejourId)
            "restauration" -> viewModel.restauration(hoteId, sejourId)
            "service" -> viewModel.services(hoteId, sejourId)
            "club_enfant" -> viewModel.clubEnfant(hoteId, sejourId)
            else -> CoolnCampApplication.goToHome()
        }
    }

    /**
     * Opens the list asked for once its items arrive: with a category id, that category's items
     * only; otherwise the category screen when the items span several categories, else the plain
     * list. A failure calls handleError.
     */
    private fun retrieveListHandler(
        categoryId: String?,
        context: Context,
        listType: String,
        hoteId: String,
        sejourId: String?,
        helper: GenericListHelper,
        handleError: () -> Unit
    ) = Observer<ViewModelEvent> { event ->
        when (event) {
            is GenericListViewModel.ListItemsLoaded -> {
                val wrapper = ListItemsWrapper(event.listItems, event.campingLocation)
                if (categoryId != null) {
                    // Items without a categorie never match. If nothing matches, an empty list
                    // opens and the title passed is null.
                    val items = wrapper.listItems.filter { it.categorie?.id == categoryId }
                    GenericListActivity.slideStartGenericListActivityByListType(
                        context, listType, hoteId, sejourId,
                        ListItemsWrapper(items, wrapper.campingLocation), items.firstOrNull()?.categorie?.titre
                    )
                } else if (helper.listItemWrapperHasCategory(wrapper)) {
                    GenericListCategoryActivity.slideStartGenericListCategoryActivityByListType(context, listType, hoteId, sejourId, wrapper)
                } else {
                    GenericListActivity.slideStartGenericListActivityByListType(context, listType, hoteId, sejourId, wrapper)
                }
            }
            is HttpErrorWhilePending, is NetworkErrorWhilePending -> handleError()
        }
    }

    internal fun listItemWrapperHasCategory(wrapper: ListItemsWrapper): Boolean {
        // Counts distinct titles, not ids, among items that have a category: titles "A", "A", "B"
        // give 2, so the category screen opens, while a single title or none gives the flat list.
        val categoryList = wrapper.listItems.filter { it.categorie != null }.map { it.categorie!!.titre }
        return categoryList.distinct().size > 1
    }

    data class ListItemsWrapper(val listItems: List<GenericItemOverview>, val campingLocation: CoolnCampService.CampingLocation?)
}
