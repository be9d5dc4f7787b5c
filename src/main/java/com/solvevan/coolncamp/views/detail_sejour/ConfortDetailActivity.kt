/*
 * Shows the details of one Confort item and lets the user pre-order it. A caller encodes a
 * ConfortDetailDto as JSON through slideStartConfortDetailActivityForResult. onCreate decodes it,
 * then initUI fills the views and initViewModel starts listening to ConfortViewModel events. The
 * order button sends the stay id, confort id and typed comment to the view model. A success event
 * opens a dialog whose closing returns RESULT_OK, the back button returns RESULT_CANCELED, and
 * errors appear as notifications on the content layout.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.databinding.SejourDetailReservationConfortDetailActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.ViewModelEvent
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.util.DialogCloseListener
import com.solvevan.coolncamp.views.util.SuccessDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfortDetailActivity : AbstractCoolnCampActivity() {

    /**
     * Provided by Koin and created lazily on first access, which happens in initViewModel or on
     * the first order click.
     */
    private val confortViewModel: ConfortViewModel by viewModel()

    /**
     * Assigned only in initUI. The error and success handlers read it, which works because initUI
     * runs before initViewModel registers the observer that calls them.
     */
    private lateinit var binding: SejourDetailReservationConfortDetailActivityBinding

    /**
     * Objet Dto confort et informations associées
     */
    private var confortDto: ConfortDetailDto? = null

    /**
     * Carried between screens as a JSON string decoded with Moshi, so its fields must stay
     * compatible with the JSON written by the launcher. sejourFinStr is not read in this screen.
     */
    data class ConfortDetailDto(val hoteId: String, val sejourId: String, val sejourFinStr: String, val confort: Confort)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Gestion du bouton physique "back"
        onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressedCallback()
                    }
                })

        intent?.extras?.let { bundle ->
            val confortJson = bundle.getString(EXTRA_CONFORT_JSON)
            if (confortJson != null) {
                // The !! throws if the JSON decodes to null, for example when the string holds the
                // literal null.
                confortDto = JsonHelper.moshi.adapter(ConfortDetailDto::class.java).fromJson(confortJson)!!

                // The order matters: initUI must assign binding before initViewModel registers
                // observers whose handlers use it.
                initUI()
                initViewModel()
            } else CoolnCampApplication.goToHome()
        } ?: CoolnCampApplication.goToHome()
    }

    private fun initUI() {
        binding = SejourDetailReservationConfortDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //titre de l'activité
        val appBarTitle = confortDto?.confort?.titre ?: ""
        // confortDto is already set at this point, so the empty fallback only applies when titre
        // is null.
        initAppBar(appBarTitle)

        displayConfortDetail(confortDto!!.confort)
    }

    private fun initViewModel() {
        // Events reach the observer only while this activity is at least started. Event types not
        // listed in the when block are ignored.
        confortViewModel.events.observe(this, Observer<ViewModelEvent> { event ->

            when (event) {
                is ConfortViewModel.OptionsConfortPreOrderSuccess -> handleOptionsOrdered()

                is HttpErrorWhilePending -> handleHttpError(event.code)
                is NetworkErrorWhilePending -> handleNetworkError()
            }
        })
    }

    override fun handleNetworkError() {
        NotificationHelper.displayNotification(this, binding.contentLayout, R.string.error_network_ko)
    }

    /**
     * Gestion des erreurs serveur
     */
    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.contentLayout, R.string.general_erreur_reseau)
    }

    /**
     * Gestion de la réussite de la commande d'un confort
     */
    private fun handleOptionsOrdered() {
        SuccessDialog.display(
                fragmentManager = supportFragmentManager,
                title = resources.getString(R.string.general_confirmation),
                subtitle = resources.getString(R.string.confortscontroller_message_succes),
                descritpion = resources.getString(R.string.general_felicitation),
                closeButton = resources.getString(R.string.activite_felicitation_bouton_fermer),
                iconResourceId = R.drawable.ic_felicitation
        ).dismissListener(object : DialogCloseListener {
            override fun handleDialogClose() {
                // RESULT_OK is returned only after the user dismisses the success dialog, so the
                // caller learns of the order once the dialog has closed.
                handleFinish(Activity.RESULT_OK)
            }
        })
    }

    /**
     * Bouton back physique
     */
    fun onBackPressedCallback() {
        handleFinish()
    }

    /**
     * Defaults to RESULT_CANCELED. The empty Intent carries no data back; the caller only reads
     * the result code.
     */
    private fun handleFinish(resultCode: Int = Activity.RESULT_CANCELED) {
        val intent = Intent()
        setResult(resultCode, intent)
        finish()
    }

    /**
     * Fonction d'affichage (ou non) du bouton de commande + champ de commentaire
     */
    private fun displayCommandLayout() {
        confortDto?.run {
            // A null commandable counts as not orderable. For example, null disables the button,
            // hides the comment field and shows the not-orderable message.
            val booleanCommandable = this.confort.commandable ?: false
            //Activation ou non du bouton
            binding.sejourDetailReservationConfortDetailCommanderButton.isEnabled = booleanCommandable
            //Attachement du listener
            binding.sejourDetailReservationConfortDetailCommanderButton.setOnClickListener {
                // The analytics event is logged before the request is sent, on every click, so
                // repeated clicks log and send again.
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Confort", "Btn_Pre_commander", confortDto!!.hoteId, true)
                // The comment is sent exactly as typed and may be an empty string.
                confortViewModel.commanderOptionsConfort(this.sejourId, this.confort.id, binding.sejourDetailReservationConfortDetailCommentaireEdittext.text.toString())
            }

            //Affichage ou non du champ de commentaire
            binding.sejourDetailReservationConfortDetailCommentaireEdittextLayout.showHide(booleanCommandable)

            //Affichage du message de non commandabilité
            binding.sejourDetailReservationConfortDetailNonCommandableText.showHide(!booleanCommandable)
        }
    }

    /**
     * Affichage des détails du confort
     */
    private fun displayConfortDetail(confort: Confort) {
        //Layout de commande
        displayCommandLayout()

        //image associée au confort, sinon on n'affiche pas la vue qui contient l'image
        if (!confort.image.isNullOrEmpty()) {
            binding.sejourDetailReservationConfortDetailImage.visibility = View.VISIBLE
            ImageLoaderHelper.load(this, binding.sejourDetailReservationConfortDetailImage, confort.image)
        } else {
            binding.sejourDetailReservationConfortDetailImage.visibility = View.GONE
        }

        //date de la dernière demande, sinon on n'affiche pas le texte
        if (confort.dateDerniereDemande != null) {
            binding.sejourDetailReservationConfortDetailDateText.text = confort.formatDateDerniereDemande(this)
            binding.sejourDetailReservationConfortDetailDateText.visibility = View.VISIBLE
        } else {
            binding.sejourDetailReservationConfortDetailDateText.visibility = View.GONE
        }

        //prix associé au confort
        if (!confort.prix.isNullOrEmpty()) {
            binding.sejourDetailReservationConfortDetailTarifText.text = confort.prix
            binding.sejourDetailReservationConfortDetailTarifText.visibility = View.VISIBLE
        } else {
            binding.sejourDetailReservationConfortDetailTarifText.visibility = View.GONE
        }

        //Description du confort
        if (confort.description.isNotEmpty()) {
            binding.sejourDetailReservationConfortDetailDescriptionText.text = confort.description
            binding.sejourDetailReservationConfortDetailDescriptionText.visibility = View.VISIBLE
        } else {
            binding.sejourDetailReservationConfortDetailDescriptionText.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The same key is written by the launcher method and read in onCreate; renaming it on one
         * side alone would send every launch to the home screen.
         */
        private const val EXTRA_CONFORT_JSON = "confortJson"

        val TAG: String = ConfortDetailActivity::class.java.simpleName


        /**
         * context is cast to Activity, so passing an application or service context throws
         * ClassCastException.
         */
        fun slideStartConfortDetailActivityForResult(context: Context,
                                                     dto: ConfortDetailDto,
                                                     launcher: ActivityResultLauncher<Intent>) {
            val bundle = Bundle()
            // JsonHelper.toJson writes the payload here, and onCreate reads it back with a
            // JsonHelper.moshi adapter for the same class.
            bundle.putString(EXTRA_CONFORT_JSON, JsonHelper.toJson(dto))

            NavigationHelper.slideStartActivityForResult(context as Activity,
                    ConfortDetailActivity::class.java,
                    launcher,
                    bundle)
        }

    }
}
