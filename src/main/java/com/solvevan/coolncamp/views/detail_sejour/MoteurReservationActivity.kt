/*
 * Screen that shows a host's booking details: a title, an HTML description in a WebView, and an
 * optional image, booking link and phone number. onCreate needs a hoteId string extra; when the
 * extras or the id are missing, it sends the app home instead. With an id, it observes the
 * ViewModel's states and then asks it to load the data. The loaded state fills the views, and HTTP
 * and network errors go to the error handlers. Callers start it through
 * slideStartMoteurReservationActivity, which stores the id under EXTRA_HOTE_ID.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Observer

import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.databinding.SejourDetailReservationMoteurReservationActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.StatsViewModel

import org.koin.android.ext.android.inject

class MoteurReservationActivity : AbstractCoolnCampActivity() {

    // region Bindings

    private lateinit var binding: SejourDetailReservationMoteurReservationActivityBinding

    // endregion

    // region View Model Injection

    val viewModel: MoteurReservationViewModel by inject()
    /**
     * Used only to send the CLIC_RESERVER stat when the booking button is clicked.
     */
    val statsViewModel: StatsViewModel by inject()

    // endregion

    // region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailReservationMoteurReservationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.extras != null) {
            val hoteId: String? = intent.extras?.getString(EXTRA_HOTE_ID)
            if (hoteId != null) {
                initAppBar(resources.getString(R.string.reservationcontroller_navbar_title))
                initViewModel(hoteId)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    // endregion

    private fun initViewModel(hoteId: String) {
        viewModel.apply {
            // The observer is registered before retrieveMoteurReservation is called, so the loaded
            // or error state is handled once it is set; states other than the three matched below
            // are ignored.
            states.observe(this@MoteurReservationActivity, Observer {
                when (it) {
                    is MoteurReservationViewModel.MoteurReservationLoaded -> handleMoteurReservationLoaded(it.moteur, hoteId)
                    is HttpErrorWhileLoading -> handleHttpError(it.code)
                    is NetworkErrorWhileLoading -> handleNetworkError()
                }
            })
            retrieveMoteurReservation(hoteId)
        }
    }

    // region Handlers

    private fun handleMoteurReservationLoaded(moteur: MoteurReservation, hoteId: String) {
        binding.moteurReservationTitle.text = moteur.titre
        // loadData is told the content is base64, so the description goes through encodeHtmlData
        // before the WebView decodes it; the WebView helper gets an empty callback.
        WebViewHelper.createWebViewWithExternalUrlLoading(binding.moteurReservationWebview,
                baseContext,
                { })
                .loadData(
                        WebViewHelper.encodeHtmlData(moteur.description),
                        "text/html",
                        "base64")
        // The image view is visible only when image is non-null and non-empty; for example, null
        // or "" hides it.
        binding.moteurReservationImage.showHide(moteur.image.isNullOrEmpty().not())
        moteur.image?.apply { ImageLoaderHelper.load(this@MoteurReservationActivity, binding.moteurReservationImage, this) }
        // The bottom layout holding the booking button is shown only for a non-empty url; a click
        // logs the analytics event, sends the CLIC_RESERVER stat with HOST_ID, then opens the url.
        binding.moteurReservationBottomLayout.showHide(moteur.url.isNullOrEmpty().not())
        moteur.url?.apply {
            binding.moteurReservationButtonReservation.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "NewResa", "Btn_Url", hoteId, false)
                statsViewModel.sendStat(CoolnCampService.StatsPayload("CLIC_RESERVER", mapOf("HOST_ID" to hoteId)))
                IntentHelper.openURL(this@MoteurReservationActivity, moteur.url)
            }
        }
        // The phone action is shown only for a non-empty tel; its text is the number, and a click
        // logs the analytics event and then opens the dialer with that number.
        binding.moteurReservationActionTelephone.showHide(moteur.tel.isNullOrEmpty().not())
        moteur.tel?.apply {
            binding.moteurReservationActionTelephone.text = moteur.tel
            binding.moteurReservationActionTelephone.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "NewResa", "Btn_Telephone", hoteId, false)
                IntentHelper.dialPhoneNumber(this@MoteurReservationActivity, moteur.tel)
            }
        }
    }

    /**
     * Overrides the base activity's handler and shows the network-failure message in the content
     * view.
     */
    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this@MoteurReservationActivity,
                binding.sejourDetailReservationMoteurReservationContent, R.string.error_network_ko)
    }

    /**
     * Overrides the base activity's handler and shows the general error message in the same
     * content view.
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this@MoteurReservationActivity,
                binding.sejourDetailReservationMoteurReservationContent, R.string.general_erreur_reseau)
    }

    // endregion

    companion object {
        const val EXTRA_HOTE_ID = "hoteId"
        /**
         * Puts hoteId in a Bundle under EXTRA_HOTE_ID, the key onCreate reads, and starts this
         * activity with the slide transition from NavigationHelper.
         */
        fun slideStartMoteurReservationActivity(context: Context, hoteId: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            NavigationHelper.slideStartActivity(context, MoteurReservationActivity::class.java, bundle)
        }
    }

    // region Helpers

    val TAG = MoteurReservationActivity::class.java.simpleName

    // endregion

}
