/*
 * Turns one quick-access entry, deserialized from JSON with an id, a label, an icon key and string
 * parameters, into either an icon tile or a text button, and decides what a tap does. Both view
 * builders attach the same click listener, which routes to the stay (sejour) handler or the host
 * (hote) handler depending on which object was supplied. Each handler matches the entry's id
 * against fixed action ids, usually logs a click event, then opens a screen, a URL, a category
 * list or an external activity. The icon is picked from iconeId separately from id, so the picture
 * and the action are configured independently.
 */
package com.solvevan.coolncamp.data

import android.content.Context
import androidx.annotation.DrawableRes
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvevan.coolncamp.AnalyticsEvent.CLICK_EVENT
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.navigation.IntentHelper
import com.solvevan.coolncamp.views.custom.AccesRapideButtonView
import com.solvevan.coolncamp.views.custom.AccesRapideIconView
import com.solvevan.coolncamp.views.detail_hote.AvisClientsActivity
import com.solvevan.coolncamp.views.detail_hote.BibliothequeVideosActivity
import com.solvevan.coolncamp.views.detail_hote.ItineraireActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsActivity
import com.solvevan.coolncamp.views.detail_hote.locations.LocationsEmplacementsDetailActivity
import com.solvevan.coolncamp.views.detail_sejour.BagagesActivity
import com.solvevan.coolncamp.views.detail_sejour.ConfortActivity
import com.solvevan.coolncamp.views.detail_sejour.EtatDesLieuxActivity
import com.solvevan.coolncamp.views.detail_sejour.HeureArriveeActivity
import com.solvevan.coolncamp.views.detail_sejour.InviterSejournantActivity
import com.solvevan.coolncamp.views.detail_sejour.MoteurReservationActivity
import com.solvevan.coolncamp.views.detail_sejour.SignalerPbActivity
import com.solvevan.coolncamp.views.generic_list.GenericListHelper
import com.solvevan.coolncamp.views.home.HomeActivity
import com.squareup.moshi.Json

/**
 * Moshi reads the icon key from the JSON field "icone_id". libelle, iconeId and parametres may be
 * absent, and each use falls back: an empty label, the undefined drawable, or a skipped action.
 */
data class AccesRapide(val id: String,
                       val libelle: String?,
                       @Json(name = "icone_id") val iconeId: String?,
                       val parametres: Map<String, String>?) {

    /**
     * Builds the tile form of the entry. If both hote and sejour are null the view is still
     * returned, but tapping it does nothing.
     */
    fun getAccesRapideIcon(context: Context,
                           firebaseAnalytics: FirebaseAnalytics,
                           hote: Hote? = null,
                           sejour: Sejour? = null,
                           genericListHelper: GenericListHelper,
                           handleError: () -> Unit): AccesRapideIconView {
        val view = AccesRapideIconView(context)

        // A missing label shows as empty text rather than failing.
        view.label = libelle ?: ""
        view.drawable = getIconDrawable()
        // The listener captures the arguments given here, so the tile keeps acting for this hote
        // or sejour even if the caller later holds different objects.
        view.setOnClickListener { handleOnClicked(hote, context, firebaseAnalytics, sejour, genericListHelper, handleError) }

        return view
    }

    /**
     * Same click behavior as the icon tile, but as a text button with a separator line shown above
     * it and none below.
     */
    fun getAccesRapideButton(context: Context,
                             firebaseAnalytics: FirebaseAnalytics,
                             hote: Hote? = null,
                             sejour: Sejour? = null,
                             genericListHelper: GenericListHelper,
                             handleError: () -> Unit): AccesRapideButtonView {
        val view = AccesRapideButtonView(context)

        view.text = libelle ?: ""
        view.showLineTop = true
        view.showLineBottom = false
        view.setOnClickListener { handleOnClicked(hote, context, firebaseAnalytics, sejour, genericListHelper, handleError) }

        return view
    }

    /**
     * Chooses the handler. A non-null hote always wins, even when sejour is also given. sejour is
     * used only when hote is null, and with neither the tap is ignored.
     */
    private fun handleOnClicked(
            hote: Hote?,
            context: Context,
            firebaseAnalytics: FirebaseAnalytics,
            sejour: Sejour?,
            genericListHelper: GenericListHelper,
            handleError: () -> Unit
    ) {
        // The elvis branch runs only when hote is null: handleClicked returns Unit, which is never
        // null, so the result of let cannot trigger run.
        hote?.let {
            handleClicked(
                    context = context,
                    hote = it,
                    firebaseAnalytics = firebaseAnalytics,
                    genericListHelper = genericListHelper,
                    handleError = handleError
            )
        } ?: run {
            sejour?.let {
                handleClicked(
                        context = context,
                        sejour = it,
                        firebaseAnalytics = firebaseAnalytics,
                        genericListHelper = genericListHelper,
                        handleError = handleError
                )
            }
        }
    }

    /**
     * Handles a tap in the context of a stay and reads host data through sejour.hote. Analytics
     * calls here pass true as the sixth argument, while the host overload passes false. Any id not
     * listed in this when, including ID_DPL_HEBERGEMENTS and ID_DPL_VIDEOS, does nothing.
     */
    fun handleClicked(context: Context, sejour: Sejour, firebaseAnalytics: FirebaseAnalytics,
                      genericListHelper: GenericListHelper,
                      handleError: () -> Unit) {
        when (id) {
            // Host id, name and itinerary all come from the stay's host, so this matches the host
            // overload's behavior for the same host.
            ID_DPL_ITINERAIRE -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "Itinéraire", "Btn_Itineraire", sejour.hote.id, true)
                ItineraireActivity.slideStartItineraireActivity(context, sejour.hote.id, sejour.hote.nom, sejour.hote.itineraire)
            }

            // Category taps log no analytics event. They go straight to the list lookup with both
            // the host id and the stay id.
            ID_DPL_CAT -> {
                openCategorie(parametres, sejour.hote.id, sejour.id, context, genericListHelper, handleError)
            }

            // Only the stay id is passed to the arrival-time screen.
            ID_DPL_ETA -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "HourArr", "Btn_Heure_arrivee", sejour.hote.id, true)
                HeureArriveeActivity.slideStartHeureArriveeActivity(context, sejour.id)
            }

            // The label is sent as the event's item value, so two web entries with different
            // labels can be told apart in analytics.
            ID_DPL_WEB -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "URL_WEB", "URL_WEB", sejour.hote.id, true, itemValue = libelle)
                openUrl(parametres, context)
            }

            ID_DPL_PARTICIPANTS -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "Invitations", "Btn_Inviter_autres_participants", sejour.hote.id, true)
                InviterSejournantActivity.slideStartInviterSejournantActivity(context, sejour.id)
            }

            ID_DPL_ORGANISER -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "Bagages", "Btn_Mes_bagages", sejour.hote.id, true)
                BagagesActivity.slideStartBagagesActivity(context, sejour.hote.id, sejour.id)
            }

            ID_DPL_SIGNALER_PB -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "Problem", "Btn_Signaler_un_probleme", sejour.hote.id, true)
                // Passes the stay's start and end date strings along with its id.
                SignalerPbActivity.slideStartSignalerPbActivity(context, sejour.id, sejour.dateDebutStr, sejour.dateFinStr)
            }

            ID_DPL_CONFORT -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "Confort", "Btn_Confort", sejour.hote.id, true)
                ConfortActivity.slideStartConfortActivity(context, sejour.id)
            }

            // The event is logged before the destination is chosen, so it is recorded whichever
            // branch below runs.
            ID_DPL_RESERVER_ENCORE -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "NewResa", "Btn_Reserver_un_autre_sejour", sejour.hote.id, true)
                // The resource flags are checked in order, and the first true one wins. With both
                // flags true the booking engine opens; with only flagGestionMoteurDeResa true the
                // home screen opens with this host's id and name; with neither it opens with no
                // host.
                when {
                    context.resources.getBoolean(R.bool.flagAfficherReserverAutreSejour) -> {
                        MoteurReservationActivity.slideStartMoteurReservationActivity(context = context, hoteId = sejour.hote.id)
                    }
                    context.resources.getBoolean(R.bool.flagGestionMoteurDeResa) -> {
                        HomeActivity.openReserverANouveau(context = context, hoteId = sejour.hote.id, hoteNom = sejour.hote.nom)
                    }
                    else -> {
                        HomeActivity.openReserverANouveau(context = context)
                    }
                }
            }

            ID_DPL_ETAT_LIEUX -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "EDLArr", "Btn_Etat_des_lieux", sejour.hote.id, true)
                EtatDesLieuxActivity.slideStartEtatDesLieuxActivity(context, sejour.hote.id, sejour.id)
            }

            ID_DPL_AVIS_CLIENT -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "Avis_clients", "Btn_Avis_clients", sejour.hote.id, true)
                AvisClientsActivity.slideStartAvisClientsActivity(context, sejour.hote.id)
            }

            // The event is logged even when openVR then opens nothing.
            ID_DPL_JEUX_VR -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "VR", "Btn_VR", sejour.hote.id, true)
                openVR(context)
            }

            // Only this case reads sejour.hebergement. It logs and navigates only when the
            // accommodation has a non-empty id and a type of exactly "LOCATION" or "EMPLACEMENT".
            // Any other type, including the same word in lowercase, leaves the tap silent with no
            // event logged.
            ID_DPL_MON_HEBERGEMENT -> {
                val hebergement = sejour.hebergement
                val hebergementId = hebergement.id
                val hebergementType = hebergement.typeHebergement

                if (!hebergementId.isNullOrEmpty() && hebergementType != null) {
                    when (hebergementType) {
                        "LOCATION", "EMPLACEMENT" -> {
                            FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "Hebergement", "Btn_Mon_hebergement", sejour.hote.id, true)
                            LocationsEmplacementsDetailActivity.slideStartLocationsEmplacementsDetailActivity(context, sejour.hote.id, hebergementType, hebergementId, true)
                        }
                    }
                }
            }

        }
    }

    /**
     * Host-context counterpart of the stay handler, used when no stay is known. It covers a
     * smaller set of ids. ID_DPL_ETA, ID_DPL_PARTICIPANTS, ID_DPL_ORGANISER, ID_DPL_SIGNALER_PB,
     * ID_DPL_CONFORT, ID_DPL_ETAT_LIEUX, ID_DPL_AVIS_CLIENT and ID_DPL_MON_HEBERGEMENT fall
     * through and do nothing here.
     */
    fun handleClicked(context: Context, hote: Hote, firebaseAnalytics: FirebaseAnalytics,
                      genericListHelper: GenericListHelper,
                      handleError: () -> Unit) {
        when (id) {
            ID_DPL_ITINERAIRE -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "Itinéraire", "Btn_Itineraire", hote.id, false)
                ItineraireActivity.slideStartItineraireActivity(context, hote.id, hote.nom, hote.itineraire)
            }

            ID_DPL_CAT -> {
                // There is no stay in this context, so the category list is requested with a null
                // stay id.
                openCategorie(parametres, hote.id, null, context, genericListHelper, handleError)
            }

            ID_DPL_WEB -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "URL_WEB", "URL_WEB", hote.id, false, itemValue = libelle)
                openUrl(parametres, context)
            }

            ID_DPL_RESERVER_ENCORE -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "NewResa", "Btn_Reserver_un_autre_sejour", hote.id, false)
                when {
                    context.resources.getBoolean(R.bool.flagAfficherReserverAutreSejour) -> {
                        MoteurReservationActivity.slideStartMoteurReservationActivity(context = context, hoteId = hote.id)
                    }

                    context.resources.getBoolean(R.bool.flagGestionMoteurDeResa) -> {
                        HomeActivity.openReserverANouveau(context = context, hoteId = hote.id, hoteNom = hote.nom)
                    }

                    else -> {
                        HomeActivity.openReserverANouveau(context = context)
                    }
                }
            }

            // Opens the accommodation list for the host. This id is handled only in the host
            // overload.
            ID_DPL_HEBERGEMENTS -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "Nos_hébergements", "Btn_Nos_hebergements", hote.id, false)
                LocationsEmplacementsActivity.slideStartLocationsEmplacementsActivity(context, hote.id)
            }

            ID_DPL_JEUX_VR -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "VR", "Btn_VR", hote.id, false)
                openVR(context)
            }

            ID_DPL_VIDEOS -> {
                FirebaseAnalyticsHelper.logEvent(firebaseAnalytics, CLICK_EVENT, "Médias", "Videos", hote.id, false)
                // A host without videos opens the library with an empty list rather than null.
                BibliothequeVideosActivity.slideStartBibliothequeVideosActivity(context, hote.media.videos ?: listOf())
            }
        }
    }

    /**
     * Opens the external player activity by class name only when the app's issuer header equals
     * one specific value. For every other issuer the call does nothing.
     */
    private fun openVR(context: Context) {
        if (CoolnCampApplication.appIssuerHeader() == "Mileade") {
            IntentHelper.openActivityByClassName(context, "com.unity3d.player.UnityPlayerActivity")
        }
    }

    /**
     * Needs both type_liste and categorie_id in the parameters, each non-empty. If either is
     * missing, the tap does nothing and handleError is not called. When the lookup does run, its
     * errors reach the caller's handleError through the wrapping lambda.
     */
    private fun openCategorie(parametres: Map<String, String>?, hoteId: String,
                              sejourId: String?,
                              context: Context,
                              genericListHelper: GenericListHelper,
                              handleError: () -> Unit) {
        val typeListe = parametres?.get(TYPE_LISTE)
        val categorieId = parametres?.get("categorie_id")

        if (!typeListe.isNullOrEmpty() && !categorieId.isNullOrEmpty()) {
            genericListHelper.retrieveList(context = context, listType = typeListe, hoteId = hoteId, sejourId = sejourId, categoryId = categorieId, handleError = { handleError() })
        }
    }

    /**
     * Opens the "url" parameter as given. A missing map or key does nothing, while an empty string
     * is still passed on to IntentHelper.openURL.
     */
    private fun openUrl(parametres: Map<String, String>?, context: Context) {
        val url = parametres?.get(URL)

        url?.let {
            IntentHelper.openURL(context, it)
        }
    }

    /**
     * Maps iconeId to a bundled drawable. Unknown or null keys get ic_dpl_undefined, so a new icon
     * key shows a placeholder until a case is added here.
     */
    @DrawableRes
    private fun getIconDrawable(): Int {
        return when (iconeId) {
            ICON_DPL_CAT -> R.drawable.ic_dpl_cat
            ICON_DPL_ETA -> R.drawable.ic_dpl_eta
            ICON_DPL_ORGANISER -> R.drawable.ic_dpl_organiser
            ICON_DPL_VIDEOS -> R.drawable.ic_dpl_videos
            ICON_DPL_AVIS_CLIENTS -> R.drawable.ic_dpl_avis_clients
            ICON_DPL_HEBERGEMENTS -> R.drawable.ic_dpl_hebergements
            // The key and drawable carry a "_1" suffix, so the data must send exactly
            // ic_dpl_url_sejour_1 to get this icon.
            ICON_DPL_URL_SEJOUR -> R.drawable.ic_dpl_url_sejour_1
            ICON_DPL_MARCHES_TERROIR -> R.drawable.ic_dpl_marches_terroir
            ICON_DPL_RESTAURATION -> R.drawable.ic_dpl_restauration
            ICON_DPL_ACTIVITES_SPORTIVES -> R.drawable.ic_dpl_activites_sportives
            ICON_DPL_PLAN -> R.drawable.ic_dpl_plan
            ICON_DPL_PARTICIPANTS -> R.drawable.ic_dpl_participants
            ICON_DPL_SIGNALER_PB -> R.drawable.ic_dpl_signaler_pb
            ICON_DPL_CONFORT -> R.drawable.ic_dpl_confort
            ICON_DPL_GUIDE_SANITAIRE -> R.drawable.ic_dpl_guide_sanitaire
            ICON_DPL_ITINERAIRE -> R.drawable.ic_dpl_itineraire
            ICON_DPL_ETAT_LIEUX -> R.drawable.ic_dpl_etat_lieux
            ICON_DPL_SATISFACTION -> R.drawable.ic_dpl_satisfaction
            ICON_DPL_RESERVER_ENCORE -> R.drawable.ic_dpl_reserver_encore
            ICON_DPL_INVENTAIRE_DEPART -> R.drawable.ic_dpl_inventaire_depart
            ICON_DPL_JEUX_VR -> R.drawable.ic_dpl_jeux_vr
            ICON_DPL_MON_HEBERGEMENT -> R.drawable.ic_dpl_mon_hebergement
            else -> R.drawable.ic_dpl_undefined
        }
    }

    /**
     * Icon keys are compared with iconeId and action ids with id. Both comparisons are exact,
     * case-sensitive string equality.
     */
    companion object {
        private const val ICON_DPL_CAT = "ic_dpl_cat"
        private const val ICON_DPL_ETA = "ic_dpl_eta"
        private const val ICON_DPL_ORGANISER = "ic_dpl_organiser"
        private const val ICON_DPL_VIDEOS = "ic_dpl_videos"
        private const val ICON_DPL_AVIS_CLIENTS = "ic_dpl_avis_clients"
        private const val ICON_DPL_HEBERGEMENTS = "ic_dpl_hebergements"
        private const val ICON_DPL_URL_SEJOUR = "ic_dpl_url_sejour_1"
        private const val ICON_DPL_MARCHES_TERROIR = "ic_dpl_marches_terroir"
        private const val ICON_DPL_RESTAURATION = "ic_dpl_restauration"
        private const val ICON_DPL_ACTIVITES_SPORTIVES = "ic_dpl_activites_sportives"
        private const val ICON_DPL_PLAN = "ic_dpl_plan"
        private const val ICON_DPL_PARTICIPANTS = "ic_dpl_participants"
        private const val ICON_DPL_SIGNALER_PB = "ic_dpl_signaler_pb"
        private const val ICON_DPL_CONFORT = "ic_dpl_confort"
        private const val ICON_DPL_GUIDE_SANITAIRE = "ic_dpl_guide_sanitaire"
        private const val ICON_DPL_ITINERAIRE = "ic_dpl_itineraire"
        private const val ICON_DPL_ETAT_LIEUX = "ic_dpl_etat_lieux"
        private const val ICON_DPL_SATISFACTION = "ic_dpl_satisfaction"
        private const val ICON_DPL_RESERVER_ENCORE = "ic_dpl_reserver_encore"
        private const val ICON_DPL_INVENTAIRE_DEPART = "ic_dpl_inventaire_depart"
        private const val ICON_DPL_JEUX_VR = "ic_dpl_jeux_vr"
        private const val ICON_DPL_MON_HEBERGEMENT = "ic_dpl_mon_hebergement"

        /**
         * An action id has an effect only if it appears in a handleClicked when, and each overload
         * lists its own subset.
         */
        private const val ID_DPL_CAT = "DPL_CAT"
        private const val ID_DPL_ETA = "DPL_ETA"
        private const val ID_DPL_ORGANISER = "DPL_ORGANISER"
        private const val ID_DPL_AVIS_CLIENT = "DPL_AVIS_CLIENT"
        private const val ID_DPL_HEBERGEMENTS = "DPL_HEBERGEMENTS"
        private const val ID_DPL_WEB = "DPL_WEB"
        private const val ID_DPL_PARTICIPANTS = "DPL_PARTICIPANTS"
        private const val ID_DPL_SIGNALER_PB = "DPL_SIGNALER_PB"
        private const val ID_DPL_CONFORT = "DPL_CONFORT"
        private const val ID_DPL_ITINERAIRE = "DPL_ITINERAIRE"
        private const val ID_DPL_ETAT_LIEUX = "DPL_ETAT_LIEUX"
        private const val ID_DPL_RESERVER_ENCORE = "DPL_RESERVER_ENCORE"
        private const val ID_DPL_JEUX_VR = "DPL_JEUX_VR"
        private const val ID_DPL_VIDEOS = "DPL_VIDEOS"
        private const val ID_DPL_MON_HEBERGEMENT = "DPL_MON_HEBERGEMENT"

        /**
         * These are keys read from parametres: type_liste feeds openCategorie and url feeds
         * openUrl. categorie_id is read in openCategorie as an inline literal.
         */
        private const val TYPE_LISTE = "type_liste"
        private const val URL = "url"
    }
}
