/*
 * Shows the detail screen for one item from one of eight list kinds, chosen by the list-type
 * extra. onCreate reads the intent extras and sends the user home if the list type, hote id or
 * item id is missing. Otherwise it sets the title, subscribes to the view model's states and then
 * asks for the item through the loader that matches the list type. When the item arrives,
 * displayItem fills every section of the layout: images, texts, HTML description, contact links,
 * action buttons, documents and map. The item is kept in mItem so that onMapReady, which Google
 * Maps calls later, can place the marker.
 */
package com.solvevan.coolncamp.views.generic_list

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.GenericItem
import com.solvevan.coolncamp.databinding.GenericItemDetailActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhileLoading
import com.solvevan.coolncamp.mvvm.Loading
import com.solvevan.coolncamp.mvvm.NetworkErrorWhileLoading
import com.solvevan.coolncamp.util.PreferencesHelper
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.util.notification.NotificationHelper
import com.solvevan.coolncamp.util.view.WebViewHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequePhotosActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnMapReadyCallback so that displayItem can pass this activity to getMapAsync and
 * receive the map in onMapReady.
 */
class GenericItemDetailActivity : AbstractCoolnCampActivity(), OnMapReadyCallback {

    companion object {
        val TAG = GenericItemDetailActivity::class.java.simpleName

        /**
         * Bundle keys written by slideStartGenericItemDetailActivity and read back in onCreate;
         * the two must match.
         */
        const val EXTRA_HOTE_ID = "hoteId"
        const val EXTRA_ITEM_ID = "itemId"
        const val EXTRA_SEJOUR_ID = "sejourId"
        const val EXTRA_LIST_TYPE = "listType"

        /**
         * Accepted list-type values, compared in getItem, doInitAppBar and getAnalyticsCategory. A
         * value outside this set makes getItem request nothing, gives an empty title and yields an
         * empty analytics category.
         */
        const val INFOS_LIST = "info"
        const val SERVICES_LIST = "service"
        const val TOURISME_LIST = "tourisme"
        const val RESTAURATION_LIST = "restauration"
        const val CLUB_ENFANT_LIST = "club_enfant"
        const val OFFRES_LIST = "offre"
        const val MARQUES_LIST = "marque"
        const val STAFF_LIST = "staff"

        /**
         * The only required-free argument is sejourId; a null value is stored as a null string and
         * read back as null in onCreate.
         */
        fun slideStartGenericItemDetailActivity(context: Context, listType: String, hoteId: String, itemId: String, sejourId: String?) {
            val bundle = Bundle()
            bundle.putString(EXTRA_LIST_TYPE, listType)
            bundle.putString(EXTRA_HOTE_ID, hoteId)
            bundle.putString(EXTRA_ITEM_ID, itemId)
            bundle.putString(EXTRA_SEJOUR_ID, sejourId)
            NavigationHelper.slideStartActivity(context, GenericItemDetailActivity::class.java, bundle)
        }
    }

    /**
     * Copies of the launch extras. hoteId is also sent with every analytics click and passed to
     * the documents popover adapter.
     */
    private var hoteId: String? = null
    private var itemId: String? = null
    private var sejourId: String? = null
    private var listType: String? = null

    /**
     * mMap is set only in onMapReady. mItem is set at the start of displayItem and read later by
     * onMapReady and by the itinerary click listener.
     */
    private var mMap: GoogleMap? = null
    private var mItem: GenericItem? = null

    private lateinit var binding: GenericItemDetailActivityBinding

    /**
     * Koin supplies the view model, scoped to this activity.
     */
    private val viewModel: GenericItemDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GenericItemDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both failure paths go to the home screen. sejourId is the only extra allowed to be
        // absent.
        if (intent.extras != null) {

            hoteId = intent.extras?.getString(EXTRA_HOTE_ID)
            itemId = intent.extras?.getString(EXTRA_ITEM_ID)
            sejourId = intent.extras?.getString(EXTRA_SEJOUR_ID)
            listType = intent.extras?.getString(EXTRA_LIST_TYPE)

            // Local copies let the compiler smart-cast the mutable properties to non-null for the
            // call below.
            val vListType = listType
            val vHoteId = hoteId
            val vItemId = itemId

            if (vHoteId != null && vItemId != null && vListType != null) {
                // doInitAppBar reads the listType property, so it must run after the extras have
                // been stored.
                doInitAppBar()
                initViewModel(vListType, vHoteId, vItemId, sejourId)
            } else {
                CoolnCampApplication.goToHome()
            }
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initViewModel(listType: String, hoteId: String, itemId: String, sejourId: String?) {
        // The observer is registered before getItem starts the request, and it follows this
        // activity's lifecycle.
        viewModel.states.observe(this, { action ->
            when (action) {

                is Loading -> {
                    showLoader(true, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
                }
                is GenericItemDetailViewModel.ItemLoaded -> {
                    // The loader is not hidden here. displayItem hides it once the description is
                    // handled, either at once when there is none or through the web view callback.
                    displayItem(action.item)
                }
                is HttpErrorWhileLoading -> {
                    // Both error states hide the loader before reporting. The HTTP status code is
                    // handed to the inherited handler.
                    showLoader(false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
                    handleHttpError(action.code)
                }
                is NetworkErrorWhileLoading -> {
                    showLoader(false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
                    handleNetworkError()
                }
            }
        })
        getItem(listType, hoteId, itemId, sejourId)
    }

    private fun getItem(listType: String, hoteId: String, itemId: String, sejourId: String?) {
        // The brand list is looked up by item id alone. Every other kind also passes the hote id
        // and the optional sejour id.
        when (listType) {
            MARQUES_LIST -> {
                viewModel.marquesById(itemId)
            }
            TOURISME_LIST -> {
                viewModel.tourismeById(hoteId, itemId, sejourId)
            }
            INFOS_LIST -> {
                viewModel.infoById(hoteId, itemId, sejourId)
            }
            OFFRES_LIST -> {
                viewModel.offreById(hoteId, itemId, sejourId)
            }
            STAFF_LIST -> {
                viewModel.staffById(hoteId, itemId, sejourId)
            }
            RESTAURATION_LIST -> {
                viewModel.restaurationById(hoteId, itemId, sejourId)
            }
            SERVICES_LIST -> {
                viewModel.serviceById(hoteId, itemId, sejourId)
            }
            CLUB_ENFANT_LIST -> {
                viewModel.clubEnfantById(hoteId, itemId, sejourId)
            }
        }
    }

    /**
     * Maps the list type to its app bar title string; an unknown type gives an empty title.
     */
    private fun doInitAppBar() {
        // GESTION DE LA NAV BAR
        val title = when (listType) {
            TOURISME_LIST -> {
                getString(R.string.infosserviceslistcontroller_navbar_tourisme_title)
            }
            INFOS_LIST -> {
                getString(R.string.infosserviceslistcontroller_navbar_info_title)
            }
            OFFRES_LIST -> {
                getString(R.string.infosserviceslistcontroller_navbar_offre_title)
            }
            MARQUES_LIST -> {
                getString(R.string.menu_univers_marque)
            }
            STAFF_LIST -> {
                getString(R.string.infosserviceslistcontroller_navbar_staff_title)
            }
            RESTAURATION_LIST -> {
                getString(R.string.infosserviceslistcontroller_navbar_restauration_title)
            }
            SERVICES_LIST -> {
                getString(R.string.infosserviceslistcontroller_navbar_service_title)
            }
            CLUB_ENFANT_LIST -> {
                getString(R.string.infosserviceslistcontroller_navbar_club_enfant_title)
            }
            else -> ""
        }
        initAppBar(title)
    }

    /**
     * Category label attached to every click event logged from this screen. The services list
     * reports as "Horaires", and an unknown type returns an empty string directly from the
     * function.
     */
    fun getAnalyticsCategory(): String {
        return when (listType) {
            TOURISME_LIST -> {
                "Tourisme"
            }
            INFOS_LIST -> {
                "InfoPr"
            }
            OFFRES_LIST -> {
                "Offres"
            }
            MARQUES_LIST -> {
                "UniversMarque"
            }
            STAFF_LIST -> {
                "Staff"
            }
            RESTAURATION_LIST -> {
                "Restauration"
            }
            SERVICES_LIST -> {
                "Horaires"
            }
            CLUB_ENFANT_LIST -> {
                "ClubEnfant"
            }
            else -> return ""
        }
    }

    private fun displayItem(item: GenericItem) {
        mItem = item

        // Images of the infos list are still displayed but get no click listener to open the photo
        // library.
        val displayImages = listType != INFOS_LIST

        // GESTION DE LA PARTIE HAUTE DU LAYOUT
        // CHARGEMENT / AFFICHAGE DE L'IMAGE
        val sliderImages = item.images ?: emptyList()
        // A single image is shown in the plain ImageView; tapping it opens the photo library at
        // index 0.
        if (sliderImages.size == 1) {
            binding.genericItemDetailImage.visibility = View.VISIBLE
            binding.genericItemDetailSlider.visibility = View.GONE

            ImageLoaderHelper.load(this, binding.genericItemDetailImage, sliderImages[0])

            // Si on n'est pas dans la liste de minfos/pr
            if (displayImages) {
                binding.genericItemDetailImage.setOnClickListener {
                    openPhototheque(sliderImages, 0)
                }
            }
        } else if (sliderImages.size > 1) {
            // With two or more images, Glide first loads image 0 into this target. Only when that
            // succeeds is the plain image hidden and the slider filled. Each slider view loads its
            // own URL with a centre crop. For example, three images give three sliders, and
            // tapping the second one opens the library at position 1.
            val target = object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable,
                                             transition: Transition<in Drawable>?) {
                    binding.genericItemDetailImage.setImageDrawable(resource)
                    binding.genericItemDetailImage.visibility = View.GONE
                    binding.genericItemDetailSlider.visibility = View.VISIBLE

                    for ((position, image) in sliderImages.withIndex()) {
                        val sliderImageView = DefaultSliderView(this@GenericItemDetailActivity).image(image).setRequestOption(RequestOptions.bitmapTransform(
                            CenterCrop()
                        ))
                        if (displayImages) {
                            sliderImageView.setOnSliderClickListener {
                                openPhototheque(sliderImages, position)
                            }
                        }
                        binding.genericItemDetailSlider.addSlider(sliderImageView)
                    }
                }

                // When Glide clears the target, the sliders built from it are removed.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.genericItemDetailSlider.removeAllSliders()
                }
            }

            ImageLoaderHelper.load(this, target, sliderImages[0])
        } else {
            // No images: both image views are hidden.
            binding.genericItemDetailImage.visibility = View.GONE
            binding.genericItemDetailSlider.visibility = View.GONE
        }

        // GESTION DU TITRE
        binding.genericItemDetailTitre.text = item.titre
        binding.genericItemDetailTitre.visibility = View.VISIBLE

        // GESTION DU SOUS TITRE
        val itemSousTitre = item.soustitre
        // A null or empty subtitle hides the view instead of showing blank space.
        if (itemSousTitre == null || itemSousTitre.isEmpty()) {
            binding.genericItemDetailSousTitre.visibility = View.GONE
        } else {
            binding.genericItemDetailSousTitre.text = item.soustitre
            binding.genericItemDetailSousTitre.visibility = View.VISIBLE
        }

        // GESTION DE LA DESCRIPTION
        val description = item.description

        if (description == null || description.isEmpty()) {
            // No web view load will run here to signal completion, so the loader is hidden right
            // away.
            showLoader(false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
            binding.genericItemDetailWebview.visibility = View.GONE
        } else {
            val webview = binding.genericItemDetailWebview
            // The helper's trailing lambda is the callback that hides the loader. The description
            // is encoded and passed to loadData as base64 HTML.
            WebViewHelper.createWebViewWithExternalUrlLoading(webview, this) {
                showLoader(false, binding.genericItemDetailLayout, binding.includeLoaderLayout.loaderLayout)
            }.loadData(WebViewHelper.encodeHtmlData(item.description!!), "text/html", "base64")
            binding.genericItemDetailWebview.visibility = View.VISIBLE
        }

        // GESTION DE LA PARTIE "CONTACT" DU LAYOUT

        // EMAIL
        val email = item.email
        if (email == null || email.isEmpty()) {
            binding.genericItemDetailTextMail.visibility = View.GONE
        } else {
            binding.genericItemDetailTextMail.text = item.email
            // Each contact action first logs a click event (category, button name, hote id, item
            // title) and then performs the action.
            binding.genericItemDetailTextMail.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, getAnalyticsCategory(), "Btn_Email", hoteId, false, item.titre)
                IntentHelper.sendMail(this@GenericItemDetailActivity, item.email)
            }
            binding.genericItemDetailTextMail.visibility = View.VISIBLE
        }

        //GESTION DU SITE WEB
        val url = item.url
        if (url == null || url.isEmpty()) {
            binding.genericItemDetailTextWeb.visibility = View.GONE
        } else {
            // The website row shows a fixed label rather than the URL itself.
            binding.genericItemDetailTextWeb.text = getText(R.string.hebergementcontroller_label_website)
            binding.genericItemDetailTextWeb.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, getAnalyticsCategory(), "Btn_Url", hoteId, false, item.titre)
                IntentHelper.openURL(this@GenericItemDetailActivity, item.url)
            }
            binding.genericItemDetailTextWeb.visibility = View.VISIBLE
        }

        //GESTION DU TELEPHONE
        val telephone = item.telephone
        if (telephone == null || telephone.isEmpty()) {
            binding.genericItemDetailTextTelephone.visibility = View.GONE
        } else {
            binding.genericItemDetailTextTelephone.text = item.telephone
            binding.genericItemDetailTextTelephone.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, getAnalyticsCategory(), "Btn_Telephone", hoteId, false, item.titre)
                // Opens the dialer with the number filled in but not called. The resolveActivity
                // check skips the launch on devices where nothing handles the dial action.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(
                    "tel:" + item.telephone
                ))
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
            binding.genericItemDetailTextTelephone.visibility = View.VISIBLE
        }

        // GESTION DE LA PARTIE "BOUTONS" DU LAYOUT
        // Conditionnement de l'affichage du layout selon la presence des boutons
        val clickCollect = item.clickCollect
        val reservationUrl = item.reservation
        val hasReservationUrl = reservationUrl != null && reservationUrl.isNotEmpty()
        val hasClickCollectUrl = clickCollect != null && clickCollect.isNotEmpty()
        // The whole bottom area is hidden only when both URLs are missing; otherwise each button
        // is shown or hidden on its own.
        if (!hasClickCollectUrl && !hasReservationUrl) {
            binding.genericItemDetailBottomLayout.visibility = View.GONE
        } else {

            // BOUTON CLICK AND COLLECT
            if ((item.clickCollect == null) || item.clickCollect!!.isEmpty()) {
                binding.genericItemDetailButtonClickcollect.visibility = View.GONE
            } else {
                binding.genericItemDetailButtonClickcollect.setOnClickListener {
                    // Anonymous accounts get the onboarding dialog instead of the booking URL; the
                    // reservation button below applies the same rule.
                    if (PreferencesHelper.isAnonymousAccount()) {
                        val message = getString(R.string.general_onboarding_anonymous_login)
                        NotificationHelper.displayOnboardingNotificationAsDialog(this, message)
                    } else {
                        IntentHelper.openURL(this@GenericItemDetailActivity, item.clickCollect)
                    }
                }
                binding.genericItemDetailButtonClickcollect.visibility = View.VISIBLE
            }

            // BOUTON RESERVATION
            if ((item.reservation == null) || item.reservation!!.isEmpty()) {
                binding.genericItemDetailButtonReservation.visibility = View.GONE
            } else {
                binding.genericItemDetailButtonReservation.setOnClickListener {
                    if (PreferencesHelper.isAnonymousAccount()) {
                        val message = getString(R.string.general_onboarding_anonymous_login)
                        NotificationHelper.displayOnboardingNotificationAsDialog(this, message)
                    } else {
                        IntentHelper.openURL(this@GenericItemDetailActivity, item.reservation)
                    }
                }
                binding.genericItemDetailButtonReservation.visibility = View.VISIBLE
            }
            binding.genericItemDetailBottomLayout.visibility = View.VISIBLE
        }

        // GESTION DE LA PARTIE "FICHIERS" DU LAYOUT
        val documents = item.documents ?: emptyList()

        if (documents.isNotEmpty()) {
            // One document is opened directly under its own label. Several documents share a
            // generic label, and tapping it opens a dialog that lists them.
            if (documents.size == 1) {
                binding.genericItemDetailTextFichiers.text = documents[0].label
                binding.genericItemDetailTextFichiers.setOnClickListener {
                    FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, getAnalyticsCategory(), "Btn_Fichier", hoteId, false, documents[0].label)
                    IntentHelper.openURL(baseContext, documents[0].url)
                }
            } else {
                binding.genericItemDetailTextFichiers.text = getText(R.string.hebergementcontroller_label_documents)
                binding.genericItemDetailTextFichiers.setOnClickListener {
                    val inflater = layoutInflater
                    val contentView = inflater.inflate(R.layout.popover_listview, null)

                    // The dialog is not shown while the activity is finishing. The list adapter is
                    // attached to the same inflated view afterwards, so the list fills in when it
                    // is shown.
                    val popupDialog = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog).setView(contentView).setCancelable(true)

                    if (!isFinishing) {
                        popupDialog.show()
                    }

                    val lv = contentView.findViewById<ListView>(R.id.lvList)
                    val docs = item.documents ?: emptyList()
                    // hoteId is non-null here because onCreate only loads an item after checking
                    // it.
                    lv.adapter = PopoverListAdapter(this@GenericItemDetailActivity, R.layout.popover_list_item, docs, hoteId!!)
                }
            }
            binding.genericItemDetailTextFichiers.visibility = View.VISIBLE
        } else {
            binding.genericItemDetailTextFichiers.visibility = View.GONE
        }

        // GESTION DE LA PARTIE "MAP" DU LAYOUT
        // Chargement / Affichage de la map
        val mapFragment = supportFragmentManager.findFragmentById(R.id.generic_item_detail_map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Conditionnement de l'affichage du layout selon la latitude / longitude
        if (!canShowMap(mItem?.latitude, mItem?.longitude)) {
            supportFragmentManager.beginTransaction().hide(mapFragment).commit()
            binding.genericItemDetailItineraireButton.visibility = View.GONE
        } else {
            binding.genericItemDetailItineraireButton.visibility = View.VISIBLE
            binding.genericItemDetailItineraireButton.setOnClickListener {
                FirebaseAnalyticsHelper.logEvent(mFirebaseAnalytics, AnalyticsEvent.CLICK_EVENT, getAnalyticsCategory(), "Btn_Itineraire", hoteId, false, item.titre)
                // Checked again at click time because mItem is read from the property, not from
                // the item captured here.
                if (mItem?.latitude != null && mItem?.longitude != null) {
                    IntentHelper.openMap(this@GenericItemDetailActivity, mItem!!.latitude!!, mItem!!.longitude!!, mItem!!.titre)
                }
            }
        }
    }

    /**
     * Both coordinates must be non-null and non-zero. For example, (48.85, 2.35) gives true, while
     * (48.85, 0.0) or (null, 2.35) gives false.
     */
    private fun canShowMap(latitude: Double?, longitude: Double?): Boolean {
        return ((latitude != null) && (latitude != 0.0)) && ((longitude != null) && (longitude != 0.0))
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the item's position and moves the camera to it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // mItem is assigned before getMapAsync is called, so the coordinates are available when
        // Google Maps invokes this. The marker uses the item title, and the camera is set to zoom
        // level 15.
        mMap = googleMap
        if (canShowMap(mItem?.latitude, mItem?.longitude)) {
            val target = LatLng(
                mItem!!.latitude!!, mItem!!.longitude!!
            )
            mMap?.addMarker(MarkerOptions().position(target).title(mItem!!.titre))
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 15f))
        }
    }

    override fun handleNetworkError() {
        // Shows the network-failure message in the content view; the server-error handler below
        // uses a different string in the same place.
        NotificationHelper.displayNotification(this, binding.genericItemDetailContent, R.string.error_network_ko)
    }

    override fun handleServerError() {
        NotificationHelper.displayNotification(this, binding.genericItemDetailContent, R.string.general_erreur_reseau)
    }

    fun openPhototheque(images: List<String>, startIndex: Int) {
        // The list is copied into an ArrayList for the launcher, and startIndex selects the image
        // shown first.
        BibliothequePhotosActivity.slideStartBibliothequePhotosActivity(this, ArrayList(images), startIndex)
    }
}
