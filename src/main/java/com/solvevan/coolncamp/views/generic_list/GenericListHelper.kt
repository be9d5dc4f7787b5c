package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.services.CoolnCampService

class GenericListHelper(private val owner: LifecycleOwner, private val viewModel: GenericListViewModel) {

    fun retrieveList(context: Context, listType: String, hoteId: String, sejourId: String?, categoryId: String? = null, handleError: () -> Unit) {
        // Drop observers from an earlier call first, so a repeated call leaves only one handler on
        // the events and results are not handled twice.
        viewModel.events.removeObservers(owner)
        viewModel.events.observe(owner, retrieveListHandler(categoryId, context, listType, hoteId, sejourId, this, handleError))
        // The handler is attached before the request starts, so a result sent back right away is
        // not missed.
        retrieveListItems(listType, hoteId, sejourId)
    }

    private fun retrieveListItems(listType: String, hoteId: String, sejourId: String?) {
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
     * True only with at least two distinct category titles; items with no category are ignored, so
     * one shared category or none gives false.
     */
    internal fun listItemWrapperHasCategory(wrapper: ListItemsWrapper): Boolean {
        val categoryList = wrapper.listItems.filter { it.categorie != null }.map { it.categorie!!.titre }
        return categoryList.distinct().size > 1
    }

    data class ListItemsWrapper(val listItems: List<GenericItemOverview>, val campingLocation: CoolnCampService.CampingLocation?)
}
