/*
 * Shows a screen where the user gives a stay activity a rating of 1 to 4 stars plus a free-text
 * comment, then sends it through ActiviteDetailViewModel. The companion launcher packs the stay,
 * host and activity ids and a category colour into extras, and onCreate reads them back. Only when
 * all three ids are present does onCreate build the view and subscribe to the view model's events.
 * The send button disables itself and shows the loader while a request is pending. A success event
 * closes the screen with RESULT_OK, while network and server errors restore the form so the user
 * can retry.
 */
package com.solvevan.coolncamp.views.animations

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.databinding.SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MonAvisActivity : AbstractCoolnCampActivity() {
    private lateinit var binding: SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding
    private val viewModel: ActiviteDetailViewModel by viewModel()

    /**
     * Copied from the launching intent's extras in onCreate and not changed afterwards.
     */
    private var categorieColorStr : String? = null
    private var hoteId : String? = null
    private var sejourId : String? = null
    private var activiteId : String? = null

    /**
     * The three ids are required before the screen is built; without them binding is never
     * inflated and no observer is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            categorieColorStr = intent.extras?.getString(EXTRA_CATEGORY_COLOR)
            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            activiteId = intent.extras?.getString(EXTRA_ACTIVITE_ID)
            if ((sejourId != null) && (hoteId != null) && (activiteId != null)) {
                initUI()
                initViewModel()
            }
            else {
                // Takes the same fallback as the missing-extras case below, so a partially filled
                // intent never reaches initUI.
                CoolnCampApplication.goToHome()
            }
        }
        else {
            CoolnCampApplication.goToHome()
        }
    }

    /**
     * The observer is tied to this activity's lifecycle, so events arrive only while it is
     * started. Event types other than the three listed are ignored.
     */
    private fun initViewModel() {
        viewModel.events.observe(this, Observer {
            when (it) {
                is ActiviteDetailViewModel.DonnerMonAvisSuccess -> handleAvisSent()
                is HttpErrorWhilePending -> handleHttpError(it.code)
                is NetworkErrorWhilePending -> handleNetworkError()
            }
        })
    }

    /**
     * binding must be assigned here before any error handler or click listener reads it, which is
     * why onCreate calls this before initViewModel.
     */
    private fun initUI() {
        binding = SejourDetailSurplaceActivitesActiviteMonAvisActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        closeSoftwareKeyboard(binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext)

        initAppBar(resources.getString(R.string.activitiesratecontroller_navbar_title))

        displayMonAvis()
    }

    /**
     * Undoes the pending state set by the send button: the loader is hidden and the button
     * disabled during sending is enabled again.
     */
    override fun handleNetworkError() {
        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.setEnabled(true)
        NotificationHelper.displayNotification(this, binding.sejourDetailSurplaceActivitesActiviteMonAvisActivity,
            R.string.error_network_ko
        )
    }

    /**
     * Same recovery as the network case, with a different message.
     */
    override fun handleServerError() {
        showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
        binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.setEnabled(true)
        NotificationHelper.displayNotification(this, binding.sejourDetailSurplaceActivitesActiviteMonAvisActivity,
            R.string.general_erreur_reseau
        )
    }

    /**
     * note is a local captured by every click listener below. It holds the chosen rating, and 0
     * means no star has been tapped yet. Tapping star n fills stars 1 to n and empties the rest.
     * For example, tapping star 3 fills 1 to 3, empties 4 and sets note to 3; tapping star 2
     * afterwards empties 3 and 4 and sets note to 2.
     */
    private fun displayMonAvis() {
        // Ajout de la couleur de la catégorie
        var note = 0
        // Color.parseColor throws IllegalArgumentException when the string is not a colour it
        // recognises, such as "#RRGGBB" or "#AARRGGBB".
        val categorieColorInt = Color.parseColor(categorieColorStr!!)

        // The tint is set on the view rather than on a drawable, so the full and empty star
        // drawables swapped in by the listeners keep the category colour.
        ImageViewCompat.setImageTintList(binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1,
            ColorStateList.valueOf(categorieColorInt)
        )
        // Star 1 fills only itself and empties stars 2 to 4.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setOnClickListener {
            note = 1
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_vide))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_vide))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_vide))
        }

        ImageViewCompat.setImageTintList(binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2,
            ColorStateList.valueOf(categorieColorInt)
        )
        // Star 2 fills stars 1 and 2 and empties 3 and 4.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setOnClickListener {
            note = 2
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_vide))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_vide))
        }

        ImageViewCompat.setImageTintList(binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3,
            ColorStateList.valueOf(categorieColorInt)
        )
        // Star 3 fills stars 1 to 3 and empties 4.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setOnClickListener {
            note = 3
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_vide))
        }

        ImageViewCompat.setImageTintList(binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4,
            ColorStateList.valueOf(categorieColorInt)
        )
        // Star 4 fills all four stars, giving the highest rating.
        binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setOnClickListener {
            note = 4
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote1.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote2.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote3.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_pleine))
            binding.sejourDetailSurplaceActivitesActiviteMonAvisNote4.setImageDrawable(ContextCompat.getDrawable(this,
                R.drawable.ic_etoile_pleine))
        }

        binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.setOnClickListener {
            // The loader is shown before the rating is validated, so the else branch must hide it
            // again.
            showLoader(true, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
            if (note > 0) {
                // Disabled so a second tap cannot send the review twice while the request is
                // pending; the network and server error handlers enable it again so the user can
                // retry.
                binding.sejourDetailSurplaceActivitesActiviteMonAvisEnvoyerButton.setEnabled(false)
                // The comment text is sent as typed, so an empty comment is accepted as long as a
                // rating is chosen.
                val avis = MonAvis(
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisCommentaireEdittext.text.toString(),
                    note
                )
                // The non-null assertions on the next line depend on this check. hoteId is checked
                // but not passed to sendMonAvis.
                if ((hoteId != null) && (sejourId != null) && (activiteId != null)) {
                    viewModel.sendMonAvis(sejourId!!, activiteId!!, avis)
                }
            }
            else {
                // No rating has been chosen, so nothing is sent and the button stays enabled.
                showLoader(false, binding.contentLayout, binding.includeLoaderLayout.loaderLayout)
                NotificationHelper.displayNotification(
                    this,
                    binding.sejourDetailSurplaceActivitesActiviteMonAvisActivity,
                    R.string.activitiesratecontroller_message_notemanquante
                )
            }
        }
    }

    /**
     * Runs only on DonnerMonAvisSuccess. It sets RESULT_OK with an empty intent before going back,
     * so the caller's ActivityResultLauncher sees success.
     */
    private fun handleAvisSent() {
        var returnIntent = Intent()
        setResult(RESULT_OK, returnIntent)
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The extra keys are shared by the launcher and onCreate, and both must use the same strings
     * for the values to arrive.
     */
    companion object {
        const val EXTRA_CATEGORY_COLOR = "categoryColor"
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_ACTIVITE_ID = "activiteId"

        val TAG: String = MonAvisActivity::class.java.simpleName
        /**
         * Starts this screen for a result through NavigationHelper with the four values as extras.
         * The outcome is delivered to the given launcher, which receives RESULT_OK once the review
         * has been sent.
         */
        fun slideStartMonAvisActivityForResult(
            activity: Activity,
            hoteId: String,
            sejourId: String,
            activiteId: String,
            categorieColor: String,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val extras = Bundle()
            extras.putString(EXTRA_ACTIVITE_ID, activiteId)
            extras.putString(EXTRA_HOTE_ID, hoteId)
            extras.putString(EXTRA_SEJOUR_ID, sejourId)
            extras.putString(EXTRA_CATEGORY_COLOR, categorieColor)

            NavigationHelper.slideStartActivityForResult(
                activity,
                MonAvisActivity::class.java,
                launcher,
                extras
            )
        }
    }
}
