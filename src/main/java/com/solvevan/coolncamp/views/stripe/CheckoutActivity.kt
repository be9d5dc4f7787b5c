/*
 * Shows the checkout screen for booking an on-site activity, takes payment through the Stripe
 * PaymentSheet, and returns RESULT_OK or RESULT_CANCELED to the screen that launched it. The
 * caller passes the booking details and a reservation token as extras through the companion
 * launcher. onCreate reads those extras and starts the view model. Once the activity details load,
 * the view model requests payment data, and that data fills the Stripe fields and attaches the pay
 * button listener. A countdown to the token's validity time runs alongside and enables or disables
 * the pay button.
 */
package com.solvevan.coolncamp.views.stripe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.CheckoutInfos
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.animations.ActivitesHelper
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult

import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutActivity : AbstractCoolnCampActivity() {

    companion object {
        const val EXTRA_NOMBRE_PARTICIPANTS = "nombreParticipants"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_ACTIVITE_ID = "activiteId"
        const val EXTRA_NOM = "nom"
        const val EXTRA_JOUR = "jour"
        const val EXTRA_HEURE = "heure"
        const val EXTRA_PU = "pu"
        const val EXTRA_DEVISE = "devise"
        const val EXTRA_VALIDITE = "validite"
        const val EXTRA_TOKEN = "token"

        /**
         * Puts every booking value into a bundle under the EXTRA_ keys that onCreate reads back,
         * then starts this screen with a slide transition through the caller's result launcher.
         */
        fun slideStartActiviteCheckoutForResult(
            activity: Activity,
            sejourId: String,
            activiteId: String,
            nombreParticipants: Int,
            nom: String,
            jour: String,
            heure: String,
            prixUnitaire: Float,
            devise: String,
            validiteStr: String,
            token: String,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_ACTIVITE_ID, activiteId)
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)
            bundle.putString(EXTRA_NOM, nom)
            bundle.putString(EXTRA_JOUR, jour)
            bundle.putString(EXTRA_HEURE, heure)
            bundle.putFloat(EXTRA_PU, prixUnitaire)
            bundle.putString(EXTRA_DEVISE, devise)
            bundle.putString(EXTRA_VALIDITE, validiteStr)
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)
            bundle.putInt(EXTRA_NOMBRE_PARTICIPANTS, nombreParticipants)
            bundle.putString(EXTRA_TOKEN, token)
            NavigationHelper.slideStartActivityForResult(
                activity,
                CheckoutActivity::class.java,
                launcher,
                bundle
            )
        }

        /**
         * Log tag, used when a payment fails.
         */
        val TAG: String = CheckoutActivity::class.java.simpleName
    }


    private lateinit var binding: SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding

    /**
     * Filled only from the launching extras in onCreate. They stay null if onCreate returns early
     * to home.
     */
    private var nombreParticipants: Int? = null
    private var sejourId: String? = null
    private var activiteId: String? = null
    private var nom: String? = null
    private var jour: String? = null
    private var heure: String? = null
    private var pu: Float? = null
    private var devise: String? = null
    private var token: String? = null
    private var validity: DateTime? = null
    private var activite: Activite? = null

    private val viewModel by viewModel<CheckoutViewModel>()
    private var countDownTimer: CountDownTimer? = null

    /**
     * True while the countdown is ticking and false once it finishes.
     */
    var isTokenValid = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The PaymentSheet is built in onCreate, before the activity starts, because it registers
        // for an activity result; its outcome arrives in onPaymentSheetResult.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)

        // Back presses go through handleFinish, so they report RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedCallback()
            }
        })

        intent.extras?.let {
            // Bundle.getInt and getFloat return 0 when a key is absent, so only missing string
            // extras lead to the return-to-home branch below.
            nombreParticipants = it.getInt(EXTRA_NOMBRE_PARTICIPANTS)
            sejourId = it.getString(EXTRA_SEJOUR_ID)
            activiteId = it.getString(EXTRA_ACTIVITE_ID)
            nom = it.getString(EXTRA_NOM)
            jour = it.getString(EXTRA_JOUR)
            heure = it.getString(EXTRA_HEURE)
            pu = it.getFloat(EXTRA_PU)
            devise = it.getString(EXTRA_DEVISE)
            token = it.getString(EXTRA_TOKEN)
            val validite = it.getString(EXTRA_VALIDITE)
            if (nombreParticipants == null || sejourId == null || activiteId == null || nom == null || jour == null || heure == null || pu == null || devise == null || validite == null || token == null) {
                CoolnCampApplication.goToHome()
                return
            }
            // The validity string becomes the deadline that displayValiditeStatus counts down to.
            validity = DateHelper.parseLocalDateTime(validite)
        } ?: run {
            CoolnCampApplication.goToHome()
            return
        }
        binding = SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(getString(R.string.activite_reservations_checkout_titre))
        // The non-null assertions hold here because any null string extra has already returned
        // from onCreate.
        initViewModel(sejourId!!, activiteId!!, token!!)
    }

    private fun initUI(
        nombreParticipants: Int,
        nom: String,
        jour: String,
        heure: String,
        prixUnitaire: Float,
        devise: String
    ) {
        activite?.let {
            if (!it.image.isNullOrEmpty()) {
                binding.animationImage.visibility = View.VISIBLE
                ImageLoaderHelper.load(this, binding.animationImage, it.image)
            } else {
                binding.animationImage.visibility = View.GONE
            }
            binding.titreTextview.text = it.titre
        }
        binding.dateTextview.text = getString(R.string.activite_reservations_checkout_date, jour, heure)
        binding.ligneTextview.text =
            if (nombreParticipants == 1) getString(R.string.activite_reservations_checkout_participant_singulier)
            else getString(R.string.activite_reservations_checkout_participant_pluriel, nombreParticipants.toString())
        // With 3 participants at 12.5, this reads "3 x " plus the formatted 12.5, and the line
        // below shows the formatted total of 37.5.
        binding.calculTextview.text = nombreParticipants.toString() + " x " + ActivitesHelper.formatPrix(prixUnitaire, devise)
        binding.prixTextview.text = ActivitesHelper.formatPrix(prixUnitaire * nombreParticipants, devise)
        // The countdown starts only after the activity details arrive, not in onCreate.
        displayValiditeStatus()
    }

    private fun initViewModel(sejourId: String, activiteId: String, token: String) {
        viewModel.apply {
            // The states stream covers loading the activity. A successful load triggers the
            // payment request, so the payment call always follows a loaded activity.
            states.observe(this@CheckoutActivity) {
                when (it) {
                    is Loading -> {
                        showLoader(true, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                    }
                    is CheckoutViewModel.ActiviteLoaded -> {
                        showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                        activite = it.activite
                        initUI(nombreParticipants!!, nom!!, jour!!, heure!!, pu!!, devise!!)
                        getPaiementActivite(sejourId, activiteId, token)
                    }
                    is HttpErrorWhileLoading -> {
                        showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                        handleHttpError(it.code)
                    }
                    is NetworkErrorWhileLoading -> {
                        showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                        handleNetworkError()
                    }
                }
            }
            // Starts the activity load whose outcome reaches the states observer above.
            getSejourActivite(sejourId, activiteId)

            // The events stream covers the payment request started from the ActiviteLoaded branch.
            // Its success carries the data that unlocks the pay button.
            events.observe(this@CheckoutActivity) {
                when (it) {
                    is Pending -> {
                        showLoader(true, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                    }
                    is CheckoutViewModel.PaiementActiviteSuccess -> {
                        showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                        handlePaiementActiviteDone(it.paymentIntent)
                    }
                    is HttpErrorWhilePending -> {
                        showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                        handleHttpError(it.code)
                    }
                    is NetworkErrorWhilePending -> {
                        showLoader(false, binding.checkoutLayout, binding.includeLoaderLayout.loaderLayout)
                        handleNetworkError()
                    }
                }
            }
        }
    }

    /**
     * Fills the lateinit clientSecret and customerConfig before a click listener exists. This
     * ordering means presentPaymentSheet cannot run through the button while those fields are
     * still unset.
     */
    private fun handlePaiementActiviteDone(checkoutInfos: CheckoutInfos) {
        clientSecret = checkoutInfos.paymentIntentClientSecret
        customerConfig = PaymentSheet.CustomerConfiguration(
            checkoutInfos.customerStripeId,
            checkoutInfos.customerEphemeralKeySecret
        )
        // Sets the publishable key returned by the server, which the Stripe SDK needs before the
        // sheet is presented.
        PaymentConfiguration.init(this, checkoutInfos.publishableKey)
        binding.checkoutPayerButton.setOnClickListener {
            presentPaymentSheet()
        }
    }

    fun onBackPressedCallback() = handleFinish()

    private fun handleFinish(resultCode: Int = Activity.RESULT_CANCELED) {
        // The result is set and the activity finished only when it is not the root of its task. As
        // the task root, back presses and payment outcomes leave it open.
        if (!isTaskRoot) setResult(resultCode, Intent()).run { finish() }
    }

    lateinit var paymentSheet: PaymentSheet
    lateinit var customerConfig: PaymentSheet.CustomerConfiguration
    lateinit var clientSecret: String

    /**
     * Presents the sheet for the stored PaymentIntent secret. The brand primary color is applied
     * to the light theme. Name, email and address are never collected, and default billing details
     * are attached to the payment method. The customer configuration lets the sheet use the
     * customer's saved payment methods.
     */
    fun presentPaymentSheet() {
        val appearance = PaymentSheet.Appearance(
            colorsLight = PaymentSheet.Colors.defaultLight.copy(
                primary = ContextCompat.getColor(this, R.color.primary),
            )
        )
        val config = PaymentSheet.BillingDetailsCollectionConfiguration(
            name = PaymentSheet.BillingDetailsCollectionConfiguration.CollectionMode.Never,
            email = PaymentSheet.BillingDetailsCollectionConfiguration.CollectionMode.Never,
            address = PaymentSheet.BillingDetailsCollectionConfiguration.AddressCollectionMode.Never,
            attachDefaultsToPaymentMethod = true
        )
        paymentSheet.presentWithPaymentIntent(
            clientSecret,
            PaymentSheet.Configuration(
                merchantDisplayName = CoolnCampApplication.appIssuerHeader(),
                appearance = appearance,
                billingDetailsCollectionConfiguration = config,
                customer = customerConfig,
                )
        )
    }

    /**
     * A cancelled sheet or a completed payment closes the screen with the matching result code. A
     * failure is only logged, so the screen stays open and the pay button can present the sheet
     * again.
     */
    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {
                handleFinish(Activity.RESULT_CANCELED)
            }
            is PaymentSheetResult.Failed -> {
                Log.i(TAG, "Error: ${paymentSheetResult.error}")
            }
            is PaymentSheetResult.Completed -> {
                handleFinish(Activity.RESULT_OK)
            }
        }
    }

    /**
     * Does nothing when no validity was parsed. The previous timer is cancelled first, so a
     * repeated ActiviteLoaded state leaves only one countdown running.
     */
    private fun displayValiditeStatus() {
        validity?.let {
            // Counts down the time left before the reservation token expires
            val millisInFuture = it.millis - DateTime.now().millis
            countDownTimer?.cancel()
            // Ticks every second. If the deadline has already passed, millisInFuture is zero or
            // negative and CountDownTimer calls onFinish right away, so the button starts
            // disabled.
            countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val minutesLeft = (millisUntilFinished / 1000) / 60
                    // For 125400 ms left, 125 whole seconds give 2 minutes and 125 - 120 = 5
                    // seconds.
                    val secondesLeft = (millisUntilFinished / 1000) - minutesLeft * 60
                    isTokenValid = true
                    binding.validiteStatusTextview.apply {
                        text = getString(
                            R.string.activite_reservations_places_garanties_title_pluriel,
                            minutesLeft.toString(), secondesLeft.toString()
                        )
                        setBackgroundColor(getColor(R.color.places_garanties_background_color))
                        setTextColor(getColor(R.color.places_garanties_color))
                    }
                    // The button is re-enabled on every tick, so it stays usable as long as the
                    // countdown is running.
                    binding.checkoutPayerButton.isEnabled = true
                }

                override fun onFinish() {
                    // After the deadline the status switches to expired colors and the pay button
                    // is disabled, so no new payment sheet can be opened.
                    isTokenValid = false
                    binding.validiteStatusTextview.apply {
                        text = getString(R.string.activite_reservations_places_expire_title)
                        setBackgroundColor(getColor(R.color.places_non_garanties_background_color))
                        setTextColor(getColor(R.color.places_non_garanties_color))
                    }
                    binding.checkoutPayerButton.isEnabled = false
                }
            }
            countDownTimer?.start()
        }
    }
}
