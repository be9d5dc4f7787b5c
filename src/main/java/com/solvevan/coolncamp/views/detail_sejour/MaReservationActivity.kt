/*
 * Shows the details of one booked stay, which arrives as JSON in the launching intent. The static
 * launcher serialises the Sejour with JsonHelper, and onCreate parses it back with the Moshi
 * adapter. If no stay is found, onCreate sends the user home instead. When the stay parses, initUI
 * inflates the binding, sets up the three lists and passes the stay to displayUI. displayUI then
 * fills each block in turn: host photos and header, dates and deposit, lodging, and supplements.
 * All of these blocks write into the same binding, so binding must be inflated before any display
 * method runs.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.business.DefaultFormatter
import com.solvevan.coolncamp.business.SejourBusiness
import com.solvevan.coolncamp.data.HebergementSejour
import com.solvevan.coolncamp.data.HoteSejour
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.Supplement
import com.solvevan.coolncamp.databinding.MaReservationActivityBinding
import com.solvevan.coolncamp.util.DefaultResourceHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.displayIfNotNullOrEmpty
import com.solvevan.coolncamp.util.ext.showHide
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import com.solvevan.coolncamp.views.detail_hote.FicheHoteActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsDetailActivity
import com.solvevan.coolncamp.views.detail_hote.locations.StickyBottomBehavior
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Affiche le détail d'une réservation (séjour).
 */
class MaReservationActivity : AbstractCoolnCampActivity() {

    companion object {
        val TAG = MaReservationActivity::class.java.simpleName
        const val EXTRA_SEJOUR_JSON = "sejourJson"

        /**
         * Pairs with onCreate: the stay travels as a JSON string under EXTRA_SEJOUR_JSON, and the
         * activity parses it back with the Moshi adapter for Sejour.
         */
        fun slideStartMaReservationActivity(context: Context, sejour: Sejour) {
            val bundle = Bundle()

            bundle.putString(MaReservationActivity.EXTRA_SEJOUR_JSON, JsonHelper.toJson(sejour))

            NavigationHelper.slideStartActivity(context, MaReservationActivity::class.java, bundle)
        }
    }

    /**
     * Koin supplies this view model, and it is only used to build genericListHelper for the
     * quick-access supplement action.
     */
    private val genericListViewModel: GenericListViewModel by viewModel()

    /**
     * Both lateinit fields are set only on the path where a stay was parsed, so they must not be
     * touched when onCreate falls back to the home screen.
     */
    private lateinit var binding: MaReservationActivityBinding
    private lateinit var genericListHelper: GenericListHelper

    /**
     * The local value in onCreate shadows this field, so it is set only by the explicit
     * this.sejour assignment.
     */
    private var sejour: Sejour? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            // Récupère le séjour
            val sejourJson: String? = intent.extras?.getString(MaReservationActivity.EXTRA_SEJOUR_JSON)
            if (sejourJson != null) {
                // The non-null assertion means a JSON value that Moshi reads as null throws here
                // instead of reaching the home fallback below.
                val sejour: Sejour = JsonHelper.moshi.adapter(Sejour::class.java).fromJson(sejourJson)!!
                this.sejour = sejour
            }

            // This checks the field, which stays null when the extra was absent, so a bundle
            // without the key also goes home.
            if (sejour != null) {
                genericListHelper = GenericListHelper(this, genericListViewModel)

                initUI()
            } else {
                // On this path the layout is never inflated, so binding stays uninitialised.
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initUI() {
        binding = MaReservationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar(resources.getString(R.string.ma_reservation_title))

        // This must run before displayUI, so each list already has its layout manager when
        // displaySupplements later assigns its adapter.
        initRecyclers()

        sejour?.let {
            displayUI(it)
        }
    }

    private fun initRecyclers() {
        binding.maReservationSejournantsRecyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.itemAnimator = DefaultItemAnimator()
        }
        binding.maReservationSupplementsRecyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.itemAnimator = DefaultItemAnimator()
        }
        binding.maReservationAutresSupplementsRecyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.itemAnimator = DefaultItemAnimator()
        }
    }

    private fun displayUI(sejour: Sejour) {
        // displayImagesHote runs before displayHeader. displayHeader then sets maReservationImage
        // visible and loads hote.image into it, even after the empty-list case hid it. It leaves
        // in place any click listener that displayImagesHote attached.
        displayImagesHote(sejour.hote)

        displayHeader(sejour.hote)

        displayMonSejour(sejour)
        displayCompagnons()
        displayVehicules()
        displayMonHebergement(sejour.hebergement, sejour.hote.id)
        displaySupplements(sejour)
    }

    private fun displayHeader(hote: HoteSejour) {
        binding.maReservationImage.visibility = View.VISIBLE
        binding.maReservationImageSlider.visibility = View.GONE

        ImageLoaderHelper.load(this, binding.maReservationImage, hote.image)

        binding.maReservationIdentiteLayout.displayInfos(hote)

        // The formatter is chosen from the application's issuer header, so the place line can take
        // a different format for each issuer.
        val formatter = DefaultFormatter.getFormatterByIssuer(CoolnCampApplication.appIssuerHeader())
        binding.maReservationLieu.text = formatter.formatLieu(hote.ville, hote.departement, hote.pays)

        binding.maReservationFicheCampingLink.setOnClickListener {
            FicheHoteActivity.slideStartFicheHoteActivity(this, hote.id, false)
        }
    }

    private fun displayMonSejour(sejour: Sejour) {
        // The template receives both dates without the year and the night count from
        // SejourBusiness.getNbNuits for the same start and end.
        binding.maReservationDateTextview.text = getString(R.string.ma_reservation_date_textview,
            SejourBusiness.formatDateWithoutYear(sejour.debut),
            SejourBusiness.formatDateWithoutYear(sejour.fin),
            SejourBusiness.getNbNuits(sejour.debut, sejour.fin))
        binding.maReservationNumeroDossierTextview.text = sejour.numeroDossier
        binding.maReservationStatutLabel.showHide(!sejour.statut.isNullOrEmpty())
        binding.maReservationStatutTextview.displayIfNotNullOrEmpty(sejour.statut)

        // The label shows only for a non-null, non-zero night count. Its text is set from
        // sejour.nuit even when the label stays hidden.
        binding.maReservationNuitsPlusLabel.showHide(sejour.nuit != null && sejour.nuit != 0)
        binding.maReservationNuitsPlusLabel.text = getString(
            R.string.ma_reservation_nombre_nuits_plus_utilisees_label,
            sejour.nuit)

        // Informations supplémentaires sur l'acompte
        binding.maReservationAccompteLayout.showHide(sejour.acompte != null)
        // The whole deposit block, including the pay button setup, runs only when the stay carries
        // an acompte.
        sejour.acompte?.let { acompte ->
            binding.maReservationAccomptePrixTotal.text = "${acompte.prixTotal} €"

            binding.maReservationAccompteResteAPayerLayout.showHide(acompte.resteAPayer != null)
            acompte.resteAPayer?.let { resteAPayer ->
                binding.maReservationAccompteResteAPayer.text = "$resteAPayer €"
            }

            // The pay button needs status "CONFIRME" and either no remaining amount or a positive
            // one. For example, resteAPayer 12.5 shows it, while 0.0 or a different status hides
            // it.
            binding.stickyButtonLayout.showHide(acompte.statut == "CONFIRME" && (acompte.resteAPayer == null || acompte.resteAPayer > 0.0f))
            (binding.stickyButtonLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                StickyBottomBehavior("sticky_button_layout_shadow_floatting", "sticky_button_layout_shadow")
            // The click opens the deposit URL captured from this acompte in the browser or app
            // that IntentHelper resolves.
            binding.stickyButtonRegler.setOnClickListener {
                IntentHelper.openURL(this, acompte.url)
            }
        }
    }

    /**
     * The vehicles block is hidden unconditionally, whatever the stay contains.
     */
    private fun displayVehicules() {
        // Les véhicules ne sont pas encore affichés
        binding.maReservationVehiculesLayout.visibility = View.GONE
    }

    /**
     * The companions block is likewise always hidden.
     */
    private fun displayCompagnons() {
        // Les compagnons ne sont pas encore affichés
        binding.maReservationCompagnonsLayout.visibility = View.GONE
    }

    private fun displayMonHebergement(hebergement: HebergementSejour, hoteId: String) {
        binding.maReservationMonHebergementIdentiteNomTextview.text = hebergement.nom

        val qualiteLogoDrawableName = hebergement.qualiteLogo
        binding.maReservationMonHebergementIdentiteQualiteLogo.showHide(!qualiteLogoDrawableName.isNullOrEmpty())
        qualiteLogoDrawableName?.let {
            // The logo name is resolved to a drawable for the current app issuer, and the image is
            // replaced only when that lookup returns an id.
            val drawableId = DefaultResourceHelper.getDrawableById(getString(R.string.app_issuer), it)
            if (drawableId != null) {
                binding.maReservationMonHebergementIdentiteQualiteLogo.setImageDrawable(
                    ContextCompat.getDrawable(this, drawableId))
            }
        }

        val imageUrl: String? = hebergement.image
        binding.maReservationMonHebergementImage.showHide(!imageUrl.isNullOrEmpty())
        imageUrl?.let {
            ImageLoaderHelper.load(this, binding.maReservationMonHebergementImage, it)
        }

        // The link needs a non-empty lodging id and a type of exactly "LOCATION" or "EMPLACEMENT".
        // Any other type, including null, hides it.
        val linkVisible = !hebergement.id.isNullOrEmpty() && (hebergement.typeHebergement == "LOCATION" || hebergement.typeHebergement == "EMPLACEMENT")
        binding.maReservationMonHebergementLink.showHide(linkVisible)
        binding.maReservationMonHebergementLink.setOnClickListener {
            // Re-checking the captured flag keeps the two non-null assertions below from running
            // unless both id and type were validated above.
            if (linkVisible) {
                LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(
                    this, hoteId, hebergement.typeHebergement!!, hebergement.id!!, true
                )
            }
        }
    }

    private fun displaySupplements(sejour: Sejour) {
        // A non-null but empty list keeps this section visible while both sub-lists and their
        // labels are hidden.
        binding.maReservationSupplementsLayout.showHide(sejour.supplements != null)
        sejour.supplements?.let { supplements ->
            // Traitement des supplements des formules
            val formulesSupplements = supplements.filter { it.typeSupplement != "other" }

            // Traitement des autres supplements
            val autresSupplements = supplements.filter { it.typeSupplement == "other" }

            binding.maReservationSupplementsLabel.showHide(formulesSupplements.isNotEmpty())
            binding.maReservationSupplementsRecyclerView.showHide(formulesSupplements.isNotEmpty())
            if (formulesSupplements.isNotEmpty()) {
                binding.maReservationSupplementsRecyclerView.adapter = buildSupplementsAdapter(formulesSupplements)
            }

            binding.maReservationAutresSupplementsLabel.showHide(autresSupplements.isNotEmpty())
            binding.maReservationAutresSupplementsRecyclerView.showHide(autresSupplements.isNotEmpty())
            if (autresSupplements.isNotEmpty()) {
                binding.maReservationAutresSupplementsRecyclerView.adapter = buildSupplementsAdapter(autresSupplements)
            }

            // Traitement des accès rapides pour les supplements
            val addSupplementsRapideClicked = sejour.accesRapides?.firstOrNull { it.id == "DPL_CONFORT" }
            binding.maReservationAjouterSupplementsButton.showHide(addSupplementsRapideClicked != null)
            if (addSupplementsRapideClicked != null) {
                binding.maReservationAjouterSupplementsButton.setOnClickListener {
                    addSupplementsRapideClicked.handleClicked(this,
                                                              sejour,
                                                              mFirebaseAnalytics,
                                                              genericListHelper) {
                        // Passed as the completion callback, so this screen closes once the
                        // quick-access action finishes.
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Each call builds a fresh adapter with a single Section, which holds one row per supplement
     * in list order.
     */
    private fun buildSupplementsAdapter(supplements: List<Supplement>): GroupieAdapter {
        val groupieAdapter = GroupieAdapter()
        val section = Section()
        section.addAll(supplements.map { supplement ->
            MaReservationSupplementItem(if (supplement.quantite != null) "${supplement.quantite} ${supplement.nom}" else "${supplement.nom}")
        })
        groupieAdapter.add(section)

        return groupieAdapter
    }

    private fun displayImagesHote(hote: HoteSejour) {
        // A null image list counts as empty. Zero images hide both views, one image goes straight
        // to displayImageHote, and several images load only the first.
        val images: List<String> = hote.images ?: emptyList()

        if (images.size == 1) {
            displayImageHote(images[0])
        } else if (images.size > 1) {
            // With several images, the first one is loaded into a custom target. Tapping it opens
            // the photo library over the whole list, starting at index 0.
            ImageLoaderHelper.load(this, object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.maReservationImage.visibility = View.VISIBLE
                    binding.maReservationImageSlider.visibility = View.GONE
                    binding.maReservationImage.setImageDrawable(resource)
                    binding.maReservationImage.setOnClickListener {
                        openPhototheque(images, 0)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }, images[0])
        } else {
            binding.maReservationImage.visibility = View.GONE
            binding.maReservationImageSlider.visibility = View.GONE
        }
    }

    /**
     * Shows one image and makes a tap open the photo library with only that image.
     */
    private fun displayImageHote(image: String) {
        binding.maReservationImage.visibility = View.VISIBLE
        binding.maReservationImageSlider.visibility = View.GONE

        ImageLoaderHelper.load(this, binding.maReservationImage, image)

        binding.maReservationImage.setOnClickListener {
            openPhototheque(listOf(image), 0)
        }
    }

    /**
     * Public entry point that opens the photo library at startIndex within the given list.
     */
    fun openPhototheque(images: List<String>, startIndex: Int) {
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(this, images, startIndex)
    }
}
