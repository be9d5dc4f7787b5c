/*
 * Shows the comfort options for one stay and lets the user open each option's detail screen.
 * onCreate reads the stay id from the intent extras, builds the list screen, and asks
 * SejourViewModel to load the stay. Options are requested only once the stay is loaded, because
 * its host id and end date are needed later. Loaded options fill the RecyclerView, and tapping one
 * opens the detail screen for a result. A successful pre-order event closes this screen with
 * RESULT_OK, and a RESULT_OK from the detail screen reloads the options.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.databinding.SejourDetailReservationConfortActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.home_dynamique.SejourViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfortActivity : AbstractCoolnCampActivity() {

    private val confortViewModel : ConfortViewModel by viewModel()
    private val sejourViewModel : SejourViewModel by viewModel()

    private lateinit var binding: SejourDetailReservationConfortActivityBinding

    /**
     * These three fields start null and are set in onCreate or from the loaded stay;
     * displayConfortDetail reads all three with !!, so it must only run after the stay has loaded.
     */
    private var hoteId : String?= null
    private var sejourId : String?= null
    private var sejourFinStr : String? = null

    companion object {
        val TAG = ConfortActivity::class.java.simpleName

        private const val EXTRA_SEJOUR_ID = "sejourId"

        fun slideStartConfortActivity(
            context: Context,
            sejourId : String
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)

            // The cast throws ClassCastException when the caller passes a non-Activity context
            // such as the application context.
            NavigationHelper.slideStartActivity(context as Activity, ConfortActivity::class.java, bundle )
        }
        /**
         * The launcher gets RESULT_OK when the user pre-orders options on this screen.
         */
        fun slideStartConfortActivityForResult(
            context: Context,
            sejourId : String,
            launcher : ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)

            NavigationHelper.slideStartActivityForResult(context as Activity, ConfortActivity::class.java, launcher, bundle )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras or a stay id, the screen sends the user home and never inflates the
        // layout.
        if (intent.extras !=null && intent.extras?.getString(EXTRA_SEJOUR_ID)!=null){
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            // initUI must run before initViewModel, so the binding exists before any observer can
            // call an error handler that reads it.
            initUI()
            initViewModel(sejourId!!)
        }else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = SejourDetailReservationConfortActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.confortscontroller_navbar_title))
        initRecycler()
    }

    private fun initViewModel(sejourId: String){
        // Loading options from the stay-loaded branch makes sure hoteId and sejourFinStr are set
        // before the adapter can be built.
        sejourViewModel.sejourStates.observe(this) { state ->
            when(state){
                is SejourViewModel.SejourLoaded -> {
                    hoteId = state.sejour.hote.id
                    sejourFinStr = state.sejour.dateFinStr
                    confortViewModel.optionsConfort(sejourId)
                }
                is HttpErrorWhileLoading -> {
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
            }
        }
        // This call starts the chain; nothing else is fetched until the stay arrives.
        sejourViewModel.sejour(sejourId)

        confortViewModel.states.observe(this) { state ->
            when(state){
                is ConfortViewModel.OptionsConfortLoaded -> {
                    displayOptionsConfort(state.list)
                }
                is HttpErrorWhileLoading -> {
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    handleNetworkError()
                }
            }
        }

        // One-off results such as the pre-order outcome arrive on events, separate from the
        // loading states above, and are mapped to the "pending" error types.
        confortViewModel.events.observe(this) { event ->
            when(event){
                is ConfortViewModel.OptionsConfortPreOrderSuccess -> {
                    handleOptionsOrdered()
                }
                is HttpErrorWhilePending -> {
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    handleNetworkError()
                }
            }
        }
    }

    private fun initRecycler() {
        binding.sejourDetailReservationConfortRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.sejourDetailReservationConfortRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    override fun handleNetworkError() {
        // Shows a network error message on the content view through the notification helper.
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationConfortContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        // Uses a different message from handleNetworkError; nothing in this class calls it
        // directly.
        NotificationHelper.displayNotification(this, binding.sejourDetailReservationConfortContent, R.string.general_erreur_reseau)
    }

    // Reloads the comfort options when the detail screen returns a successful result
    private val confortDetailActivityForResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        activityResult ->
        when(activityResult.resultCode) {
            // Any other result code, such as a cancel, leaves the current list unchanged.
            Activity.RESULT_OK -> {
                confortViewModel.optionsConfort(sejourId!!)
            }
        }
    }

    private fun handleOptionsOrdered() {
        // The empty Intent carries no data, so the caller can only act on the result code.
        setResult(Activity.RESULT_OK, Intent())
        // Dispatching back finishes the screen the same way the user's back press would, so any
        // registered back callbacks still run.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun displayOptionsConfort(list: List<Confort>) {
        // Without an end date no adapter is set, so the list stays empty.
        if (sejourFinStr !=null){
            // hasImage is true if at least one option has a thumbnail; for example, three options
            // with one thumbnail give true, and none give false.
            val hasImage = list.firstOrNull {
                it.imageThumbnail !=null
            } !=null
            binding.sejourDetailReservationConfortRecyclerview.adapter =
                ConfortAdapter(this, list, hasImage) {
                    confort -> displayConfortDetail(confort)
                }
        }
    }

    private fun displayConfortDetail(confort: Confort) {
        // The DTO carries the host id, stay id and end date, so the detail screen needs no second
        // stay lookup.
        val dto = ConfortDetailActivity.ConfortDetailDto(hoteId!!, sejourId!!, sejourFinStr!!, confort)
        ConfortDetailActivity.slideStartConfortDetailActivityForResult(
            this, dto, confortDetailActivityForResultLauncher)
    }
}
