/*
 * Shows the user's newsletter preference as a switch and sends changes to ProfilViewModel.
 * onCreate inflates the layout first, then subscribes to two LiveData streams: states carries the
 * profile load, and events carries the result of a subscribe or unsubscribe request. Each stream
 * shows the loader on its waiting state and hides it before handling a success, an HTTP error or a
 * network error. Once the profile arrives, the switch is set and its listeners are wired, so each
 * later toggle goes through updateNewsletter and its outcome comes back as an event.
 */
package com.solvevan.coolncamp.views.home.profil

import android.content.Context
import android.os.Bundle
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.ProfilPreferenceCommunicationActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreferenceCommunicationActivity: AbstractCoolnCampActivity() {

    companion object {

        /**
         * Opens this screen through NavigationHelper.slideStartActivity; only the target class is
         * passed, with no extras.
         */
        fun slideStartPreferenceCommunicationActivity(context: Context){
            NavigationHelper.slideStartActivity(context, PreferenceCommunicationActivity::class.java)
        }
    }

    /**
     * lateinit and set only in initUI, so initUI must run before initViewModel registers observers
     * that read it.
     */
    private lateinit var binding: ProfilPreferenceCommunicationActivityBinding

    /**
     * Koin's viewModel() delegate is lazy, so the instance is first resolved when initViewModel
     * touches it.
     */
    private val viewModel: ProfilViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initUI()
        initViewModel()
    }

    /*
    UI Init
     */

    private fun initUI() {

        binding = ProfilPreferenceCommunicationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.profil_preferencecommunication))

    }

    /*
    ViewModel Init
     */

    private fun initViewModel(){
        // Observing with this activity as owner ties delivery to its lifecycle; Loading shows the
        // loader, and every other handled state hides it before its handler runs.
        viewModel.states.observe(this){ state ->
            when(state){
                is Loading -> showLoader(true, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.ProfileLoaded -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    handleProfilLoaded(state.profile)
                }
                is HttpErrorWhileLoading -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(state.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }

        viewModel.events.observe(this){ event ->
            when(event){
                is Pending -> showLoader(true, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                is ProfilViewModel.SubcribeNewsletterSuccess -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNewsletterSubscribed()
                }
                is ProfilViewModel.UnsubcribeNewsletterSuccess -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNewsletterUnsubscribed()
                }
                is HttpErrorWhilePending ->{
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(event.code)
                }
                is NetworkErrorWhilePending -> {
                    showLoader(false, binding.profilPreferenceCommunicationLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        }

        // The profile is not returned here; it arrives through the states observer registered
        // above, as ProfileLoaded or as one of the two error states.
        viewModel.retrieveProfil()
    }

    /*
    User Handler
     */

    private fun handleProfilLoaded(profil: UserProfile){
        // Set before the change listener is attached, so showing the stored value does not send an
        // update request.
        binding.profilPreferenceCommunicationNewslettersSwitch.isChecked = profil.abonnementNewsletter

        // Tapping anywhere on the row flips the switch, which fires the checked-change listener
        // below, so row taps and direct switch taps reach updateNewsletter the same way.
        binding.profilPreferenceCommunicationNewlettersLayout.setOnClickListener {
            binding.profilPreferenceCommunicationNewslettersSwitch.isChecked = !(binding.profilPreferenceCommunicationNewslettersSwitch.isChecked) //On modifie la valeur du switch
        }

        // Switching on calls updateNewsletter(true) and switching off calls
        // updateNewsletter(false); the result returns through events as a success or an error.
        binding.profilPreferenceCommunicationNewslettersSwitch.setOnCheckedChangeListener { _ , isChecked ->
            viewModel.updateNewsletter(isChecked)
        }
    }


    private fun handleNewsletterSubscribed(){
        NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.newsletterSubscribed)
    }

    private fun handleNewsletterUnsubscribed(){
        NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.newsletterUnsubscribed)
    }

    /*
    Error Handler
     */

    override fun handleNetworkError() {
        //Network error notification
        NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.error_network_ko)
    }

    /**
     * Uses a different message string from handleNetworkError but shows it in the same layout as
     * the other notifications.
     */
    override fun handleServerError() {
        //Server error notification
        NotificationHelper.displayNotification(this, binding.profilPreferenceCommunicationLayout, R.string.general_erreur_reseau)

    }
}
