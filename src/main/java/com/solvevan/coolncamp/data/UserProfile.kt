/*
 * Holds a user's profile and loyalty data as read through Moshi, with @Json mapping snake_case
 * keys onto the properties. Two derived getters turn the stored birth date string into a LocalDate
 * and then into an under-18 flag, recomputed on every read rather than cached.
 */
package com.solvevan.coolncamp.data

import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.views.animations.ActivitesHelper
import com.squareup.moshi.Json
import org.joda.time.LocalDate

data class UserProfile(
    val email: String,
    var nom: String?,
    var prenom: String?,
    var sexe: GenreEnum?,
    @Json(name = "date_naissance") var dateNaissance: String?,
    var avatar: String?,
    @Json(name = "fidelite_id") val fideliteId: String?,
    @Json(name = "points_fidelite") val pointFidelite: Int = 0,
    @Json(name = "date_validite_points_fidelite") val dateValiditePointFidelite: String?,
    @Json(name = "points_fidelite_consommes") val pointFideliteConsommes: Int?,
    @Json(name = "abonnement_fidelite_cgu") var abonnementFideliteCGU: String?,
    @Json(name = "abonnement_fidelite_description") var abonnementFideliteDescription: String?,
    @Json(name = "abonnement_fidelite_description_url") var abonnementFideliteDescriptionUrl: String?,
    @Json(name = "abonnement_fidelite")
    var abonnementFidelite: Boolean = false,
    @Json(name = "abonnement_fidelite_url_abo") val abonnementFideliteUrlAbo: String?,
    @Json(name = "abonnement_date_validite") val abonnementDateValidite: String?,
    @Json(name = "abonnement_newsletter")
    var abonnementNewsletter: Boolean = false,
    @Json(name = "tel_fixe") var telephoneFixe: String?,
    @Json(name = "tel_mobile") var telephoneMobile: String?,
    var adresse: String?,
    var adresse2: String?,
    @Json(name = "code_postal") var codePostal: String?,
    var ville: String?,
    var pays: String?,
    var immatriculations: List<String>?,
    val idOneSignal: String?,
    @Json(name = "points_fidelite_remise") val pointsFideliteRemise: String?
) {
    // Null when dateNaissance is null; otherwise the string is parsed by DateHelper on each
    // access.
    val dateFormatted: LocalDate?
        get() = dateNaissance?.let { DateHelper.parseLocalDate(it) }

    // Compares with null-safe == true, so a missing date gives false. The age is taken against
    // today, so a computed age of 17 gives true and 18 gives false.
    val isMineur: Boolean
        get() = dateFormatted?.let { ActivitesHelper.computeAge(it, LocalDate.now()) < 18 } == true
}
