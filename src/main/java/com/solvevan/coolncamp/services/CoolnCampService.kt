/*
 * Declares the Retrofit HTTP interface for the app's backend, together with the request and
 * response classes its methods send and receive. Retrofit turns each annotated method into a call:
 * @Path values fill the braces in the relative URL, @Query values become query parameters, and
 * @Body objects are serialized to JSON through Moshi. Moshi's @Json names map Kotlin properties to
 * snake_case keys. Each call runs when its RxJava type is subscribed: Single yields one parsed
 * body, Observable emits the parsed body once, and Completable reports only success or failure.
 * The nested classes hold no shared state, and their only logic is two small factory methods and
 * one derived date.
 */
package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.ActiviteFiltres
import com.solvevan.coolncamp.data.ActiviteOverview
import com.solvevan.coolncamp.data.AvisClient
import com.solvevan.coolncamp.data.BagageCategory
import com.solvevan.coolncamp.data.CheckoutInfos
import com.solvevan.coolncamp.data.Confort
import com.solvevan.coolncamp.data.CreateFavoriInscription
import com.solvevan.coolncamp.data.CriteresAvisClient
import com.solvevan.coolncamp.data.Emplacement
import com.solvevan.coolncamp.data.EmplacementOverview
import com.solvevan.coolncamp.data.EtatDesLieux
import com.solvevan.coolncamp.data.FavoriInscription
import com.solvevan.coolncamp.data.GenericItem
import com.solvevan.coolncamp.data.GenericItemOverview
import com.solvevan.coolncamp.data.GenreEnum
import com.solvevan.coolncamp.data.HeureArrivee
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.Incident
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.data.Proprete
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.TicketsWrapper
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.data.VersionJson
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.RawJson
import com.squareup.moshi.Json

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okio.ByteString

import org.joda.time.DateTime

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method maps to one endpoint, and its relative path is resolved against the base URL the
 * Retrofit instance is built with.
 */
interface CoolnCampService {

    @GET("app/versions")
    fun versions(): Single<VersionJson>

    @GET("app/url-legales")
    fun legal(): Single<Legal>

    @GET("hotes")
    fun getHotesNames(): Observable<List<HoteNom>>

    /**
     * Every filter defaults to null, and Retrofit leaves null query values out of the URL. So
     * hote("42") requests plain hotes/42, while hote("42", dateDebut = "x") adds only date_debut.
     * Kotlin applies these defaults at the call site, before the Retrofit proxy is reached.
     */
    @GET("hotes/{id}")
    fun hote(@Path("id") id: String,
             @Query("type_hebergement") typeHebergement: String? = null,
             @Query("date_debut") dateDebut: String? = null,
             @Query("date_fin") dateFin: String? = null,
             @Query("personnes") personnes: Int? = null): Single<Hote>

    @GET("hotes/{id}/reservation")
    fun moteurReservation(@Path("id") id: String): Single<MoteurReservation>

    /**
     * The club-enfant, tourisme, restauration, offres, services, infos and staff groups share one
     * shape. Each has a list call returning ListGenericItemOverview and a by-id call returning
     * GenericItem, both scoped to a hote id and optionally to a sejourId that is dropped from the
     * URL when null.
     */
    @GET("hotes/{id}/club-enfant/{idItem}")
    fun clubEnfantById(@Path("id") id: String, @Path("idItem") idItem: String,
                       @Query("sejourId") sejourId: String?): Single<GenericItem>

    @GET("hotes/{id}/club-enfant")
    fun clubEnfant(@Path("id") id: String, @Query("sejourId") sejourId: String?): Single<ListGenericItemOverview>

    @GET("hotes/{id}/tourisme/{idItem}")
    fun tourismeById(@Path("id") id: String, @Path("idItem") idItem: String,
                     @Query("sejourId") sejourId: String?): Single<GenericItem>

    @GET("hotes/{id}/tourisme")
    fun tourisme(@Path("id") id: String, @Query("sejourId") sejourId: String?): Single<ListGenericItemOverview>

    @GET("hotes/{id}/restauration/{idItem}")
    fun restaurationById(@Path("id") id: String, @Path("idItem") idItem: String,
                         @Query("sejourId") sejourId: String?): Single<GenericItem>

    @GET("hotes/{id}/restauration")
    fun restauration(@Path("id") id: String, @Query("sejourId") sejourId: String?): Single<ListGenericItemOverview>

    @GET("hotes/{id}/offres/{idItem}")
    fun offreById(@Path("id") id: String, @Path("idItem") idItem: String,
                  @Query("sejourId") sejourId: String?): Single<GenericItem>

    @GET("hotes/{id}/offres")
    fun offres(@Path("id") id: String, @Query("sejourId") sejourId: String?): Single<ListGenericItemOverview>

    @GET("hotes/{id}/services/{idItem}")
    fun serviceById(@Path("id") id: String, @Path("idItem") idItem: String,
                    @Query("sejourId") sejourId: String?): Single<GenericItem>

    @GET("hotes/{id}/services")
    fun services(@Path("id") id: String, @Query("sejourId") sejourId: String?): Single<ListGenericItemOverview>

    /**
     * Unlike the other generic-item pairs, marques is not under a hote path and takes no sejourId.
     */
    @GET("marques/{idItem}")
    fun marquesById(@Path("idItem") idItem: String): Single<GenericItem>

    @GET("marques")
    fun marques(): Single<ListGenericItemOverview>

    @GET("hotes/{id}/infos/{idItem}")
    fun infoById(@Path("id") id: String, @Path("idItem") idItem: String,
                 @Query("sejourId") sejourId: String?): Single<GenericItem>

    @GET("hotes/{id}/infos")
    fun infos(@Path("id") id: String, @Query("sejourId") sejourId: String?): Single<ListGenericItemOverview>

    @GET("app/creation-compte-regles")
    fun creationCompteRegles(): Single<List<CreationCompteConfig>>

    @GET("app/profil-regles")
    fun profilsRegles(): Single<List<ProfileConfig>>

    /**
     * The search criteria travel as a POST body rather than as query parameters, wrapped by
     * SearchQueryPayload as {"query": {...}}.
     */
    @POST("hotes")
    fun searchHotes(@Body payload: SearchQueryPayload): Observable<List<HoteOverview>>

    /**
     * Completable ignores any response body, so subscribers learn only whether the request
     * succeeded.
     */
    @POST("stats")
    fun stats(@Body payload: StatsPayload): Completable

    /**
     * lang, page and limit are always sent, while type_hebergement is sent only when non-null.
     * idHote fills the {id_hote} segment.
     */
    @GET("hotes/{id_hote}/avis")
    fun avisClients(@Path("id_hote") idHote: String, @Query("lang") langue: String,
                    @Query("page") page: Int, @Query("limit") limite: Int,
                    @Query("type_hebergement") typeHebergement: String?): Single<AvisClient>

    @GET("hotes/{id_hote}/avis-criteres")
    fun criteresAvisClients(@Path("id_hote") idHote: String): Single<CriteresAvisClient>

    /**
     * date is always sent as given, and both filter strings are omitted when null. The response is
     * wrapped in HoteActivites rather than returned as a bare list.
     */
    @GET("hotes/{id}/activites")
    fun activites(@Path("id") idHote: String, @Query("date") date: String,
                  @Query("page") page: Int, @Query("limit") limit: Int,
                  @Query("filtre_categories") filtreCategories: String?,
                  @Query("filtre_participants") filtreParticipants: String?): Observable<HoteActivites>

    @GET("hotes/{id}/activites/filtres_animations")
    fun activitesFiltresAnimations(@Path("id") idHote: String): Single<ActiviteFiltres>

    @GET("hotes/{id}/activites/{id_activite}")
    fun activite(@Path("id") idHote: String, @Path("id_activite") idActivite: String): Single<Activite>

    /**
     * did fills the {id} segment. The three stay filters are optional and dropped when null, as in
     * hote.
     */
    @GET("hotes/{id}/emplacements")
    fun emplacements(@Path("id") did: String, @Query("date_debut") dateDebut: String? = null,
                     @Query("date_fin") dateFin: String? = null,
                     @Query("personnes") personnes: Int? = null): Observable<List<EmplacementOverview>>

    @GET("hotes/{id}/emplacements/{idEmplacement}")
    fun emplacementById(@Path("id") did: String, @Path("idEmplacement") idEmplacement: String,
                        @Query("date_debut") dateDebut: String? = null, @Query("date_fin") dateFin: String? = null,
                        @Query("personnes") personnes: Int? = null): Single<Emplacement>

    @GET("hotes/{id}/locations")
    fun locations(@Path("id") did: String, @Query("date_debut") dateDebut: String? = null,
                  @Query("date_fin") dateFin: String? = null,
                  @Query("personnes") personnes: Int? = null): Observable<List<LocationOverview>>

    @GET("hotes/{id}/locations/{idLocation}")
    fun locationById(@Path("id") did: String, @Path("idLocation") idLocation: String,
                     @Query("date_debut") dateDebut: String? = null, @Query("date_fin") dateFin: String? = null,
                     @Query("personnes") personnes: Int? = null): Single<Location>

    @GET("hotes/{id}/staff")
    fun staff(@Path("id") id: String, @Query("sejourId") sejourId: String?): Single<ListGenericItemOverview>

    @GET("hotes/{id}/staff/{idItem}")
    fun staffById(@Path("id") id: String, @Path("idItem") idItem: String,
                  @Query("sejourId") sejourId: String?): Single<GenericItem>

    //region moi

    @GET("moi")
    fun moi(): Single<UserProfile>

    /**
     * The whole profile is sent as a UserProfilePayload, which UserProfilePayload.from can build
     * from an existing UserProfile.
     */
    @PUT("moi")
    fun modifierProfil(@Body payload: UserProfilePayload): Completable

    @PUT("moi/supprimer")
    fun suppressionCompte(@Body payload: SupprimerComptePayload): Completable

    @PUT("moi/abonnement_newsletter")
    fun setAbonnementNewsletter(@Body payload: NewsletterPayload): Completable

    /**
     * This posts the same payload type as modifierProfil but returns the resulting UserProfile
     * instead of completing empty.
     */
    @POST("moi/abonnement_fidelite")
    fun setAbonnementFidelite(@Body payload: UserProfilePayload): Single<UserProfile>

    @GET("moi/favoris")
    fun getAllFavoris(): Single<FavorisInscriptionResponse>

    @GET("moi/favoris/{id}")
    fun favori(@Path("id") favorisId: String): Single<FavoriInscription>

    @POST("moi/favoris")
    fun ajouterFavori(@Body payload: CreateFavoriInscription): Single<FavoriInscription>

    @DELETE("moi/favoris/{id}")
    fun supprimerFavori(@Path("id") favorisId: String): Completable

    /**
     * An existing favori is updated with a POST on its id path, sending the full FavoriInscription
     * and receiving a FavoriInscription back.
     */
    @POST("moi/favoris/{id}")
    fun modifierFavori(@Path("id") id: String, @Body payload: FavoriInscription): Single<FavoriInscription>

    @GET("moi/messages")
    fun mesMessages(): Observable<List<Message>>

    @DELETE("moi/messages/{id}")
    fun supprimerMonMessage(@Path("id") id: String): Completable

    @GET("moi/individus-moteur-resa")
    fun getIndividusMoteurResa(): Observable<List<IndividuMoteurResa>>

    @Headers("Content-type: application/json")
    @POST("moi/individu-moteur-resa")
    fun addIndividuMoteurResa(@Body payload: IndividuMoteurResaPayload): Completable

    @Headers("Content-type: application/json")
    @PUT("moi/individu-moteur-resa/{id}")
    fun updateIndividuMoteurResa(@Path("id") id: String, @Body payload: IndividuMoteurResaPayload): Completable

    @DELETE("moi/individu-moteur-resa/{id}")
    fun removeIndividuMoteurResa(@Path("id") id: String): Completable

    @PUT("moi/immatriculations")
    fun modifierImmatriculations(@Body payload: ImmatriculationsPayload): Completable

    //endregion

    //region sejours

    @GET("moi/sejours/{id}")
    fun sejour(@Path("id") id: String): Single<Sejour>

    /**
     * Unlike activite, which reaches an activity through its hote, this reaches it through the
     * user's sejour.
     */
    @GET("moi/sejours/{sejourId}/activites/{activiteId}")
    fun sejourActivite(@Path("sejourId") sejourId: String, @Path("activiteId") activiteId: String): Single<Activite>

    /**
     * The body is serialized from CodeSejour as {"nom": ..., "dossier": ...}.
     */
    @Headers("Content-type: application/json")
    @POST("moi/sejours/import")
    fun ajouterMonSejour(@Body codeSejour: CodeSejour): Completable

    @Headers("Content-type: application/json")
    @POST("moi/sejours/import-to")
    fun ajouterSejourTO(@Body payload: SejourToPayload): Completable

    /**
     * Both invitation and revocation take a bare Email body, {"email": ...}, and report only
     * success or failure.
     */
    @POST("moi/sejours/{id}/sejournants/inviter")
    fun inviterSejournant(@Path("id") id: String, @Body invitation: Email): Completable

    @POST("moi/sejours/{id}/sejournants/revoquer")
    fun revoquerSejournant(@Path("id") id: String, @Body revocation: Email): Completable

    /**
     * TicketPayload carries a message, a list of image strings and the absence flag. The server's
     * reply text comes back in TicketReponsePayload.
     */
    @Headers("Content-type: application/json")
    @POST("moi/sejours/{id}/tickets")
    fun signalerPb(@Path("id") id: String, @Body payload: TicketPayload): Single<TicketReponsePayload>

    @GET("moi/sejours")
    fun mesSejours(): Observable<List<SejourOverview>>

    @GET("moi/sejours/{id}/bagages")
    fun bagages(@Path("id") id: String): Observable<List<BagageCategory>>

    /**
     * defautsId fills the {id} segment. The body is a JSON array such as [{"id":"a","etat":true}],
     * one entry per BagagePayload in the list.
     */
    @Headers("Content-type: application/json")
    @PUT("moi/sejours/{id}/bagages")
    fun majBagages(@Path("id") defautsId: String, @Body payload: List<BagagePayload>): Completable

    @GET("moi/sejours/{id}/etat-des-lieux")
    fun etatDesLieux(@Path("id") id: String): Single<EtatDesLieux>

    /**
     * Incident, proprete and the absence flag are sent in EtatDesLieuxPayload, and the server's
     * reply text is returned in EtatDesLieuxResponsePayload.
     */
    @Headers("Content-type: application/json")
    @POST("moi/sejours/{id}/etat-des-lieux")
    fun envoyerEtatDesLieux(@Path("id") id: String, @Body state: EtatDesLieuxPayload): Single<EtatDesLieuxResponsePayload>

    @GET("moi/sejours/{id}/conforts")
    fun optionsConfort(@Path("id") id: String): Observable<List<Confort>>

    /**
     * One confort option, picked by idConfort, is requested with a free-text commentaire in the
     * body.
     */
    @Headers("Content-type: application/json")
    @POST("moi/sejours/{id}/conforts/{idConfort}")
    fun demanderOptionsConfort(@Path("id") id: String, @Path("idConfort") idConfort: String,
                               @Body payload: ConfortPayload): Completable

    /**
     * filtreMesAnimations is always sent and appears as true or false in the query. The two filter
     * strings are dropped when null.
     */
    @GET("moi/sejours/{sejourId}/activites")
    fun sejourActivites(@Path("sejourId") sejourId: String, @Query("filtre_mes_animations") filtreMesAnimations: Boolean,
                        @Query("filtre_categories") filtreCategories: String?, @Query("filtre_participants") filtreParticipants: String?): Observable<SejourActivites>

    @GET("moi/sejours/{id}/tickets")
    fun tickets(@Path("id") id: String): Single<TicketsWrapper>

    /**
     * The idHote argument fills the {sejourId} path segment.
     */
    @GET("moi/sejours/{sejourId}/activites/filtres_mes_animations")
    fun sejourActivitesFiltresMesAnimations(@Path("sejourId") idHote: String): Single<ActiviteFiltres>

    @GET("moi/sejours/{sejourId}/activites/filtres_animations")
    fun sejourActivitesFiltresAnimations(@Path("sejourId") idSejour: String): Single<ActiviteFiltres>

    /**
     * places becomes a path segment, so three places gives .../token/3. The reply is a
     * TokenReservationActivite with an id, a place count and a validity string.
     */
    @POST("moi/sejours/{sejourId}/activites/{id_activite}/token/{places}")
    fun preReserverPlacesActivite(@Path("sejourId") sejourId: String, @Path("id_activite") idActivite: String, @Path("places") places: Int): Single<TokenReservationActivite>

    /**
     * The token string is passed as a path segment rather than in a body.
     */
    @POST("moi/sejours/{sejourId}/activites/{id_activite}/tokendel/{tokendelete}")
    fun annulerPreReserverPlacesActivite(@Path("sejourId") sejourId: String, @Path("id_activite") idActivite: String, @Path("tokendelete") tokendelete: String): Completable

    /**
     * The four inscription calls send the same InscriptionsActivite body. They differ by method
     * (POST or PUT) and by whether the path ends in /payant.
     */
    @POST("moi/sejours/{sejourId}/activites/{id_activite}/inscriptions")
    fun envoyerParticipantsPreReservationActivite(@Path("sejourId") sejourId: String, @Path("id_activite") idActivite: String, @Body payload: InscriptionsActivite): Completable

    @PUT("moi/sejours/{sejourId}/activites/{id_activite}/inscriptions")
    fun modifierParticipantsPreReservationActivite(@Path("sejourId") sejourId: String, @Path("id_activite") idActivite: String, @Body payload: InscriptionsActivite): Completable

    @POST("moi/sejours/{sejourId}/activites/{id_activite}/inscriptions/payant")
    fun envoyerParticipantsPreReservationActivitePayant(@Path("sejourId") sejourId: String, @Path("id_activite") idActivite: String, @Body payload: InscriptionsActivite): Completable

    @PUT("moi/sejours/{sejourId}/activites/{id_activite}/inscriptions/payant")
    fun modifierParticipantsPreReservationActivitePayant(@Path("sejourId") sejourId: String, @Path("id_activite") idActivite: String, @Body payload: InscriptionsActivite): Completable

    /**
     * A PaiementPayload carrying a token is posted to the payment-sheet path, and CheckoutInfos is
     * returned.
     */
    @POST("moi/sejours/{sejourId}/activites/{id_activite}/payment-sheet")
    fun paiementActivite(@Path("sejourId") sejourId: String, @Path("id_activite") idActivite: String, @Body token: PaiementPayload): Single<CheckoutInfos>

    @POST("moi/sejours/{sejourId}/activites/{id_activite}/noter")
    fun donnerMonAvis(@Path("sejourId") sejourId: String, @Path("id_activite") idActivite: String, @Body payload: MonAvis): Completable

    @POST("moi/sejours/{sejourId}/activites/{id_activite}/rappel")
    fun mettreUnRappel(@Path("sejourId") sejourId: String, @Path("id_activite") idActivite: String, @Body payload: Rappel): Completable

    /**
     * Building the body with DeclarationPayload.from nests it as {"eta": {"horaire_debut": ...}}.
     */
    @Headers("Content-type: application/json")
    @POST("moi/sejours/{id}/eta")
    fun declarerEta(@Path("id") idSejour: String, @Body payload: DeclarationPayload): Completable

    /**
     * The same eta path read with GET returns EtaPayload, a list of HeureArrivee plus a
     * description.
     */
    @GET("moi/sejours/{id}/eta")
    fun eta(@Path("id") idSejour: String): Single<EtaPayload>

    /**
     * This call is not scoped to a sejour id; AideSejourPayload carries the identifying details in
     * the body instead.
     */
    @Headers("Content-type: application/json")
    @POST("moi/sejours/support")
    fun demanderAideSejour(@Body payload: AideSejourPayload): Completable

    //endregion

    data class BagagePayload(val id: String, val etat: Boolean)

    class UserProfilePayload(val nom: String?, val prenom: String?, val sexe: GenreEnum?,
                             val avatar: String?,
                             @Json(name = "date_naissance") val dateNaissance: String?,
                             @Json(name = "tel_fixe") val telephoneFixe: String?,
                             @Json(name = "tel_mobile") val telephoneMobile: String?, val adresse: String?,
                             val adresse2: String?, @Json(name = "code_postal") val codePostal: String?,
                             val ville: String?, val pays: String?) {
        companion object {
            /**
             * The twelve fields are copied positionally in constructor order. Several neighbours
             * are String?, so reordering the arguments would still compile but send values under
             * the wrong keys.
             */
            fun from(profile: UserProfile): UserProfilePayload {
                return UserProfilePayload(profile.nom, profile.prenom, profile.sexe, profile.avatar,
                        profile.dateNaissance, profile.telephoneFixe, profile.telephoneMobile,
                        profile.adresse, profile.adresse2, profile.codePostal,
                        profile.ville, profile.pays)
            }
        }
    }

    data class CodeSejour(val nom: String, val dossier: String)

    data class CampingLocation(val lat: Double, val lng: Double)

    /**
     * Both fields are nullable, so readers must handle a missing camping position or a missing
     * list.
     */
    data class ListGenericItemOverview(val camping: CampingLocation?,
                                       val lists: List<GenericItemOverview>?)

    /**
     * eta is a var, so the wrapped DeclareEta can be replaced after construction.
     */
    class DeclarationPayload(var eta: DeclareEta) {
        companion object {
            /**
             * The start time is wrapped in a DeclareEta. For example, from("18:00") serializes as
             * {"eta":{"horaire_debut":"18:00"}}.
             */
            fun from(debut: String): DeclarationPayload {
                return DeclarationPayload(DeclareEta(debut))
            }
        }
    }

    data class DeclareEta(@Json(name = "horaire_debut") val debut: String)

    /**
     * When the object is built without arguments, the defaults give an empty list and an empty
     * description.
     */
    data class EtaPayload(val eta: List<HeureArrivee> = emptyList(), val description: String = "")

    /**
     * absence is sent under the key autorisation_intervention_absence, the same key TicketPayload
     * uses.
     */
    data class EtatDesLieuxPayload(val incident: Incident, val proprete: Proprete,
                                   @Json(name = "autorisation_intervention_absence") val absence: Boolean)

    data class EtatDesLieuxResponsePayload(val reponse: String)

    data class FavorisInscriptionResponse(val favoris: List<FavoriInscription>)

    /**
     * url may be null, while id and nom may not.
     */
    data class HoteNom(val id: String, val nom: String, val url: String?)

    data class HoteActivites(val activites: List<ActiviteOverview>)

    /**
     * Only page is required, and every other field defaults to null. filtres is a ByteString
     * tagged with the RawJson qualifier, so its JSON form depends on the adapter bound to that
     * qualifier rather than on default ByteString handling.
     */
    data class HoteQuery(val page: Int, val personnes: Int? = null,
                         @Json(name = "type_hebergement") val typeHebergement: String? = null,
                         @Json(name = "id_hote") val idHote: String? = null,
                         @Json(name = "date_debut") val dateDebut: String? = null,
                         @Json(name = "date_fin") val dateFin: String? = null,
                         @RawJson val filtres: ByteString? = null, val position: LatLong? = null)

    data class LatLong(val lat: Double, val lng: Double)

    data class SearchQueryPayload(val query: HoteQuery)

    /**
     * Unlike HoteActivites, this response also carries date_debut and date_fin as strings
     * alongside the activity list.
     */
    data class SejourActivites(val activites: List<ActiviteOverview>,
                               @Json(name = "date_debut") val dateDebut: String,
                               @Json(name = "date_fin") val dateFin: String)

    data class Email(val email: String)

    data class ConfortPayload(val commentaire: String)

    /**
     * password is required, while playerid may be null.
     */
    class SupprimerComptePayload(val password: String, val playerid: String?)

    data class NewsletterPayload(val abonnement: Boolean)

    /**
     * num_dossier may be null, while id_hote and both dates are required.
     */
    data class SejourToPayload(@Json(name = "id_hote") val idHote: String,
                               @Json(name = "num_dossier") val numDossier: String?,
                               @Json(name = "date_debut") val dateDebut: String,
                               @Json(name = "date_fin") val dateFin: String)

    data class ImmatriculationsPayload(val immatriculations: List<String>)

    /**
     * payload may be null, so an event can be sent without key-value data.
     */
    data class StatsPayload(val event: String, val payload: Map<String, String>?)

    data class IndividuMoteurResaPayload(val nom: String, val prenom: String,
                                         @Json(name = "date_naissance") val dateNaissance: String)

    data class PaiementPayload(val token: String)

    data class Rappel(val etat: Boolean)

    data class TicketPayload(val message: String, val images: List<String>,
                             @Json(name = "autorisation_intervention_absence") val absence: Boolean)

    data class TicketReponsePayload(val reponse: String)

    /**
     * validite is kept as the raw string received from the server.
     */
    data class TokenReservationActivite(val id: String, val places: Int, val validite: String) {
        // This value is recomputed by parsing validite with DateHelper on every read. Because it
        // has no backing field, it is not a constructor property and is not part of the data
        // class's equality.
        val validiteFormatted: DateTime
            get() = DateHelper.parseLocalDateTime(validite)
    }

    /**
     * obligatoire, longueurMin and longueurMax are all nullable, so a rule may leave any of them
     * unspecified.
     */
    data class CreationCompteConfig(val attribut: String, val obligatoire: Boolean?,
                                    val longueurMin: Int?, val longueurMax: Int?)

    /**
     * modifiable is always present, while obligatoire and longueurMax may be null.
     */
    data class ProfileConfig(val attribut: String, val modifiable: Boolean,
                             val obligatoire: Boolean?, val longueurMax: Int?)

    /**
     * Every field is a required String. nom_camping, date_debut and date_fin are mapped to
     * snake_case keys.
     */
    data class AideSejourPayload(val nom: String, val prenom: String, val email: String,
                                 @Json(name = "nom_camping") val nomCamping: String,
                                 @Json(name = "date_debut") val dateDebut: String,
                                 @Json(name = "date_fin") val dateFin: String)
}
