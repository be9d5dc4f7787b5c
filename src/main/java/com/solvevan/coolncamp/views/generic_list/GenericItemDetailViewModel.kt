/*
 * Loads one detail item of a chosen kind from the repository and publishes the progress and
 * outcome as ViewModelState values through LiveData. Each loader sets Loading, passes its
 * repository request to launchRxJob, then replaces the state with ItemLoaded on success or with an
 * HTTP or network error state on failure. Every loader writes to the same _states, so the view
 * observes states and sees only the latest value. marquesById differs from the others in taking
 * only an item id.
 */
package com.solvevan.coolncamp.views.generic_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvevan.coolncamp.data.GenericItem
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.RxViewModel
import com.solvevan.coolncamp.mvvm.ViewModelState
import com.solvevan.coolncamp.services.CoolnCampRepository
import com.solvevan.coolncamp.util.rx.SchedulerProvider
import com.solvevan.coolncamp.util.rx.with
import retrofit2.HttpException

class GenericItemDetailViewModel(private val repository: CoolnCampRepository,
                                 private val schedulerProvider: SchedulerProvider) : RxViewModel() {

    /**
     * Kept private and mutable so only this class writes states; the view reads the read-only
     * states view.
     */
    private val _states = MutableLiveData<ViewModelState>()
    val states: LiveData<ViewModelState>
        get() = _states

	/**
	 * The other loaders except marquesById repeat this exact pattern and differ only in the
	 * repository call, so a change to error handling must be made in each of them.
	 */
	fun infoById(hoteId: String, itemId: String, sejourId: String?) {
		// Set synchronously before the request starts, so observers always see Loading before any
		// result or error.
		_states.value = Loading
		// launchRxJob comes from RxViewModel and receives the subscription that the block returns.
		launchRxJob {
			repository.infoById(hoteId, itemId, sejourId)
				.with(schedulerProvider).subscribe({ item -> _states.value = ItemLoaded(item) }, {
					// Retrofit raises HttpException for a non-success HTTP status. For example, a
					// 404 response becomes HttpErrorWhileLoading(404).
					if (it is HttpException) {
						_states.value = HttpErrorWhileLoading(it.code())
					} else {
						// Any other throwable, not only a connectivity failure, ends up in this
						// state.
						_states.value = NetworkErrorWhileLoading
					}
				})
		}
	}

	fun offreById(hoteId: String, itemId: String, sejourId: String?) {
		_states.value = Loading
		launchRxJob {
			repository.offreById(hoteId, itemId, sejourId)
				.with(schedulerProvider).subscribe({ item -> _states.value = ItemLoaded(item) }, {
					if (it is HttpException) {
						_states.value = HttpErrorWhileLoading(it.code())
					} else {
						_states.value = NetworkErrorWhileLoading
					}
				})
		}
	}

	fun clubEnfantById(hoteId: String, itemId: String, sejourId: String?) {
		_states.value = Loading
		launchRxJob {
			repository.clubEnfantById(hoteId, itemId, sejourId)
				.with(schedulerProvider).subscribe({ item -> _states.value = ItemLoaded(item) }, {
					if (it is HttpException) {
						_states.value = HttpErrorWhileLoading(it.code())
					} else {
						_states.value = NetworkErrorWhileLoading
					}
				})
		}
	}

	fun serviceById(hoteId: String, itemId: String, sejourId: String?) {
		_states.value = Loading
		launchRxJob {
			repository.serviceById(hoteId, itemId, sejourId)
				.with(schedulerProvider).subscribe({ item -> _states.value = ItemLoaded(item) }, {
					if (it is HttpException) {
						_states.value = HttpErrorWhileLoading(it.code())
					} else {
						_states.value = NetworkErrorWhileLoading
					}
				})
		}
	}

	fun tourismeById(hoteId: String, itemId: String, sejourId: String?) {
		_states.value = Loading
		launchRxJob {
			repository.tourismeById(hoteId, itemId, sejourId)
				.with(schedulerProvider).subscribe({ item -> _states.value = ItemLoaded(item) }, {
					if (it is HttpException) {
						_states.value = HttpErrorWhileLoading(it.code())
					} else {
						_states.value = NetworkErrorWhileLoading
					}
				})
		}
	}

	fun staffById(hoteId: String, itemId: String, sejourId: String?) {
		_states.value = Loading
		launchRxJob {
			repository.staffById(hoteId, itemId, sejourId)
				.with(schedulerProvider).subscribe({ item -> _states.value = ItemLoaded(item) }, {
					if (it is HttpException) {
						_states.value = HttpErrorWhileLoading(it.code())
					} else {
						_states.value = NetworkErrorWhileLoading
					}
				})
		}
	}

	fun restaurationById(hoteId: String, itemId: String, sejourId: String?) {
		_states.value = Loading
		launchRxJob {
			repository.restaurationById(hoteId, itemId, sejourId)
				.with(schedulerProvider).subscribe({ item -> _states.value = ItemLoaded(item) }, {
					if (it is HttpException) {
						_states.value = HttpErrorWhileLoading(it.code())
					} else {
						_states.value = NetworkErrorWhileLoading
					}
				})
		}
	}

	/**
	 * The request here needs no hote or sejour id.
	 */
	fun marquesById(itemId: String) {
		_states.value = Loading
		launchRxJob {
			repository.marquesById(itemId)
				.with(schedulerProvider).subscribe({ item -> _states.value = ItemLoaded(item) }, {
					if (it is HttpException) {
						_states.value = HttpErrorWhileLoading(it.code())
					} else {
						_states.value = NetworkErrorWhileLoading
					}
				})
		}
	}

	/**
	 * Carries the loaded item, whichever loader fetched it, so the view handles every kind through
	 * one state.
	 */
	data class ItemLoaded(val item: GenericItem) : ViewModelState()

}
