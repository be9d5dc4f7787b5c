/*
 * Builds a home screen offering two actions: adding a stay and, unless a boolean resource turns it
 * off, asking for help. Each button first logs a click event to Firebase Analytics under "Aide",
 * then slides to its target activity. The companion launcher opens this screen with an empty
 * bundle.
 */
package com.solvevan.coolncamp.views.home.sejours

import android.content.Context
import android.os.Bundle
import android.view.View
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeMessejoursHomeAideSejourActivityBinding
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

/**
 *Activité d'acceuil principal contenant les détails des actions comme :
 * "Prendre un séjour", "aidez moi"
 */
class HomeAideSejourActivity : AbstractCoolnCampActivity() {
    /**
     * Set in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeMessejoursHomeAideSejourActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeMessejoursHomeAideSejourActivityBinding.inflate(layoutInflater)
        val view = binding.getRoot()
        setContentView(view)
        // Holds the activity reference that the click listeners pass as the Context to the
        // launchers.
        val activity = this
        initAppBar(resources.getString(R.string.aidesejourcontroller_navbar_title))
        // The add button is made visible whatever the help flag says, so this action is always
        // offered.
        binding.homeMessejoursHomeAideSejourAddButton.visibility = View.VISIBLE
        binding.homeMessejoursHomeAideSejourAddButton.setOnClickListener {
            FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Aide", "Btn_ajout_sejour", null, null)
            AddSejourActivity.slideStartAddSejourActivity(activity)
        }
            // Si l'option dans le flag est vrai alors on masque l'option pour demander de l'aide
            if (resources.getBoolean(R.bool.flagMasquerAidezMoi)) {
                // GONE removes both views from the layout space, and no listener is attached to
                // the hidden button.
                binding.homeMessejoursHomeAideSejourAidezmoiText.visibility = View.GONE
                binding.homeMessejoursHomeAideSejourAidezmoiButton.visibility = View.GONE
            } else {
                binding.homeMessejoursHomeAideSejourAidezmoiButton.setOnClickListener {
                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, "Aide", "Btn_help_me", null, null)
                    AideSejourActivity.slideStartAideSejourActivity(activity)
                }
                // Both help views are set visible explicitly, so they show whatever visibility the
                // layout gives them by default.
                binding.homeMessejoursHomeAideSejourAidezmoiButton.visibility = View.VISIBLE
                binding.homeMessejoursHomeAideSejourAidezmoiText.visibility = View.VISIBLE
            }

    }

    companion object {
        //[[pbt:createSlideStart]]
        //ne pas effacer ou modifier la ligne ci-dessus
        fun slideStartHomeAideSejourActivity(context: Context) {
            //TODO: add parameters to launch your screen
            val bundle = Bundle()
            // The bundle carries no extras, so the screen needs nothing passed in to start.
            NavigationHelper.slideStartActivity(context, HomeAideSejourActivity::class.java, bundle)
        }
        //[[pbt:end]]
    }
}
