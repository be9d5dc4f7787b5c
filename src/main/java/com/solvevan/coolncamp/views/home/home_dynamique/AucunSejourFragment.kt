/*
 * Shows the home screen's card for when there is no stay, greeting the user by the first name from
 * the stored profile and wiring buttons to the help screen, the host activity's offers and the
 * list of past stays. onCreateView sets parentActivity, reads the showMesSejours argument and
 * inflates the binding; onViewCreated then calls initUI, which relies on all three being set.
 * Where the card sits and whether the inspiration button shows depend on boolean resources, while
 * the past-stays button depends on the argument stored by getAucunSejourFragment. onDestroyView
 * clears the binding, so it may only be touched while the view exists.
 */
package com.solvevan.coolncamp.views.home.home_dynamique

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.databinding.HomeDynamiqueAucunSejourFragmentBinding
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import com.solvevan.coolncamp.views.home.HomeActivity
import com.solvevan.coolncamp.views.home.sejours.HomeAideSejourActivity
import com.solvevan.coolncamp.views.home.sejours.MesSejoursActivity

/**
 * Fragment de la home affiché lorsqu'il n'y a aucun séjour à présenter.
 */
class AucunSejourFragment : AbstractCoolnCampFragment() {

    /**
     * Backing field for the view binding, non-null only between onCreateView and onDestroyView.
     */
    private var _binding : HomeDynamiqueAucunSejourFragmentBinding? = null
    /**
     * Throws a NullPointerException if read outside that window, for instance from a callback that
     * runs after the view is destroyed.
     */
    private val binding : HomeDynamiqueAucunSejourFragmentBinding get() = _binding!!

    /**
     * Assigned by a cast in onCreateView, so this fragment only works inside HomeActivity; any
     * other host makes the cast throw a ClassCastException.
     */
    private lateinit var parentActivity : HomeActivity

    /**
     * Passed to showHide for the past-stays button; read from the arguments in onCreateView.
     */
    private var showMesSejours = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        parentActivity = activity as HomeActivity

        // Falls back to false when the fragment has no arguments or the key is absent, for example
        // when it is built without getAucunSejourFragment.
        showMesSejours = arguments?.getBoolean(EXTRA_SHOW_MES_SEJOURS) ?: false

        // Inflate the layout for this fragment
        _binding = HomeDynamiqueAucunSejourFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        val userProfile : UserProfile? = PreferencesHelper.getUserProfile()
        // With no stored profile or no first name, an empty string is formatted into the welcome
        // message.
        val prenomUserProfile = userProfile?.prenom ?: ""

        // La card est placée en bas de l'écran si le booléen "flagAucunSejourBottom" est à true
        val flagAucunSejourBottom = resources.getBoolean(R.bool.flagAucunSejourBottom)

        if (flagAucunSejourBottom)
        {
            // The cast requires the card's parent to be a FrameLayout. The params are reassigned
            // after the gravity change so the layout picks it up. When the flag is false, the
            // position from the layout XML is kept.
            val cParams = binding.cardLayout.layoutParams as FrameLayout.LayoutParams
            cParams.gravity = Gravity.BOTTOM
            binding.cardLayout.layoutParams = cParams
        }

        with(binding) {
            aucunSejourMessageBienvenue.text = getString(R.string.aucun_sejour_bienvenue, prenomUserProfile)
            aucunSejourAideButton.setOnClickListener {
                // Logs the click to analytics before the help screen opens; the two trailing nulls
                // are passed through unchanged.
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    "Aide",
                    "Btn_Aide",
                    null,
                    null)
                HomeAideSejourActivity.slideStartHomeAideSejourActivity(requireContext())
            }
            // Le bouton "J'ai besoin d'inspiration" n'est visible que si le booléen "flagNavbarHotesADecouvrir" est à true.
            val showBoutonInspiration = resources.getBoolean(R.bool.flagNavbarHotesADecouvrir)
            aucunSejourReserverButton.showHide(showBoutonInspiration)
            aucunSejourReserverButton.setOnClickListener {
                parentActivity.clickOnMesOffres()
            }
            aucunSejourAnciensSejoursButton.showHide(showMesSejours)
            aucunSejourAnciensSejoursButton.setOnClickListener {
                // Uses the host activity's result launcher, so the chosen stay comes back to
                // HomeActivity and not to this fragment.
                MesSejoursActivity.slideStartActivitesActivityForResult(activity as Activity, parentActivity.monSejourSelectedForResultLauncher)
            }
        }
    }

    companion object {
        val TAG: String = AucunSejourFragment::class.java.simpleName

        const val EXTRA_SHOW_MES_SEJOURS = "showMesSejours"

        /**
         * The flag is stored in the arguments bundle, so it is still read after the fragment is
         * recreated. It stays false unless the caller passes true.
         */
        fun getAucunSejourFragment(showMesSejours : Boolean = false) =
            AucunSejourFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_SHOW_MES_SEJOURS, showMesSejours)
                }
            }
    }
}
