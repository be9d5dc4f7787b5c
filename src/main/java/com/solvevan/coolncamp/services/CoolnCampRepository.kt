/*
 * Implements CoolnCampService by handing every call, with its arguments unchanged, to one of two
 * injected CoolnCampService instances. Each method always uses the same instance: stats through
 * searchHotes go to serviceWithoutCache, and eta through avisClients go to serviceWithCache. The
 * repository holds no state of its own and does not touch requests or responses. Callers get back
 * the Completable, Single or Observable that the chosen service returns, so that service and the
 * caller's subscription decide when the request runs, on which thread, and how errors arrive. Both
 * services are public vals, so other code can call either one directly and skip this routing.
 */
package com.solvevan.coolncamp.services

import com.solvevan.coolncamp.data.Activite
import com.solvevan.coolncamp.data.ActiviteFiltres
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
import com.solvevan.coolncamp.data.Hote
import com.solvevan.coolncamp.data.HoteOverview
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.data.InscriptionsActivite
import com.solvevan.coolncamp.data.Legal
import com.solvevan.coolncamp.data.Location
import com.solvevan.coolncamp.data.LocationOverview
import com.solvevan.coolncamp.data.Message
import com.solvevan.coolncamp.data.MonAvis
import com.solvevan.coolncamp.data.MoteurReservation
import com.solvevan.coolncamp.data.Sejour
import com.solvevan.coolncamp.data.SejourOverview
import com.solvevan.coolncamp.data.TicketsWrapper
import com.solvevan.coolncamp.data.UserProfile
import com.solvevan.coolncamp.data.VersionJson

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Routes user-specific calls to the uncached service and host catalogue calls to the cached one.
 */
class CoolnCampRepository(
    val serviceWithCache: CoolnCampService,
    val serviceWithoutCache: CoolnCampService
) : CoolnCampService {
    /**
     * Only completion or an error reaches the subscriber, and the payload goes to
     * serviceWithoutCache as given.
     */
    override fun stats(payload: CoolnCampService.StatsPayload): Completable = serviceWithoutCache.stats(payload)

    /**
     * versions and legal take no arguments, but they still go to serviceWithoutCache rather than
     * serviceWithCache, like the other account-level calls.
     */
    override fun versions(): Single<VersionJson> = serviceWithoutCache.versions()

    override fun legal(): Single<Legal> = serviceWithoutCache.legal()

    /**
     * The profile read goes to the same instance as modifierProfil, setAbonnementFidelite and
     * setAbonnementNewsletter, so profile reads and writes share one service.
     */
    override fun moi(): Single<UserProfile> = serviceWithoutCache.moi()

    /**
     * The returned lists of config types nested in CoolnCampService are passed through as they
     * are, so an empty list stays empty and no defaults are added here.
     */
    override fun profilsRegles(): Single<List<CoolnCampService.ProfileConfig>> = serviceWithoutCache.profilsRegles()

    override fun creationCompteRegles(): Single<List<CoolnCampService.CreationCompteConfig>> =
        serviceWithoutCache.creationCompteRegles()

    /**
     * The named argument payload = payload behaves the same as the positional passing used by the
     * other delegations.
     */
    override fun modifierProfil(payload: CoolnCampService.UserProfilePayload): Completable =
        serviceWithoutCache.modifierProfil(payload = payload)

    override fun suppressionCompte(payload: CoolnCampService.SupprimerComptePayload): Completable =
        serviceWithoutCache.suppressionCompte(payload)

    override fun modifierImmatriculations(payload: CoolnCampService.ImmatriculationsPayload): Completable =
        serviceWithoutCache.modifierImmatriculations(payload)

    /**
     * Unlike the other profile updates, which return Completable, this one hands the caller the
     * UserProfile that the service emits.
     */
    override fun setAbonnementFidelite(payload: CoolnCampService.UserProfilePayload): Single<UserProfile> =
        serviceWithoutCache.setAbonnementFidelite(payload)

    override fun setAbonnementNewsletter(payload: CoolnCampService.NewsletterPayload): Completable =
        serviceWithoutCache.setAbonnementNewsletter(payload)

    /**
     * The Observable may emit more than once. The add, update and remove calls below target the
     * same serviceWithoutCache, and their ids are forwarded without any check.
     */
    override fun getIndividusMoteurResa(): Observable<List<IndividuMoteurResa>> =
        serviceWithoutCache.getIndividusMoteurResa()

    override fun removeIndividuMoteurResa(id: String): Completable =
        serviceWithoutCache.removeIndividuMoteurResa(id)

    override fun addIndividuMoteurResa(payload: CoolnCampService.IndividuMoteurResaPayload): Completable =
        serviceWithoutCache.addIndividuMoteurResa(payload)

    /**
     * The id and payload are passed in the same order as received. Swapping them would compile
     * only if the types matched, which they do not here.
     */
    override fun updateIndividuMoteurResa(
        id: String,
        payload: CoolnCampService.IndividuMoteurResaPayload
    ): Completable = serviceWithoutCache.updateIndividuMoteurResa(id, payload)

    /**
     * An empty or unknown message id reaches the service unchanged, and any error comes back
     * through the returned stream.
     */
    override fun mesMessages(): Observable<List<Message>> =
        serviceWithoutCache.mesMessages()

    override fun supprimerMonMessage(id: String): Completable =
        serviceWithoutCache.supprimerMonMessage(id)

    /**
     * mesSejours yields overviews, while sejour(id) yields one full Sejour. Both come from
     * serviceWithoutCache.
     */
    override fun mesSejours(): Observable<List<SejourOverview>> =
        serviceWithoutCache.mesSejours()

    /**
     * Each way of attaching a stay has its own payload type (CodeSejour here, SejourToPayload for
     * ajouterSejourTO), and neither is validated before forwarding.
     */
    override fun ajouterMonSejour(payload: CoolnCampService.CodeSejour): Completable =
        serviceWithoutCache.ajouterMonSejour(payload)

    override fun ajouterSejourTO(payload: CoolnCampService.SejourToPayload): Completable =
        serviceWithoutCache.ajouterSejourTO(payload)

    override fun demanderAideSejour(payload: CoolnCampService.AideSejourPayload): Completable =
        serviceWithoutCache.demanderAideSejour(payload)

    override fun sejour(id: String): Single<Sejour> =
        serviceWithoutCache.sejour(id)

    /**
     * This write goes through serviceWithoutCache, but eta(id) further down reads through
     * serviceWithCache, so a read right after this declaration is served by the other instance.
     */
    override fun declarerEta(id: String, payload: CoolnCampService.DeclarationPayload): Completable =
        serviceWithoutCache.declarerEta(id, payload)

    /**
     * tickets and signalerPb both take the stay id. signalerPb passes back the
     * TicketReponsePayload exactly as the service produced it.
     */
    override fun tickets(id: String): Single<TicketsWrapper> =
        serviceWithoutCache.tickets(id)

    override fun signalerPb(
        id: String,
        payload: CoolnCampService.TicketPayload
    ): Single<CoolnCampService.TicketReponsePayload> =
        serviceWithoutCache.signalerPb(id, payload)

    /**
     * Listing comfort options needs only the stay id. Requesting one needs the stay id, then
     * confortId, then the payload, in that order.
     */
    override fun optionsConfort(id: String): Observable<List<Confort>> =
        serviceWithoutCache.optionsConfort(id)

    override fun demanderOptionsConfort(
        id: String,
        confortId: String,
        payload: CoolnCampService.ConfortPayload
    ): Completable =
        serviceWithoutCache.demanderOptionsConfort(id, confortId, payload)

    /**
     * Reading and sending the inventory both go to serviceWithoutCache, and the
     * EtatDesLieuxResponsePayload is returned untouched.
     */
    override fun etatDesLieux(id: String): Single<EtatDesLieux> =
        serviceWithoutCache.etatDesLieux(id)

    override fun envoyerEtatDesLieux(
        id: String,
        payload: CoolnCampService.EtatDesLieuxPayload
    ): Single<CoolnCampService.EtatDesLieuxResponsePayload> =
        serviceWithoutCache.envoyerEtatDesLieux(id, payload)

    /**
     * Inviting and revoking use the same Email payload type, so only the method chosen tells the
     * service which action to take.
     */
    override fun inviterSejournant(id: String, payload: CoolnCampService.Email): Completable =
        serviceWithoutCache.inviterSejournant(id, payload)

    override fun revoquerSejournant(id: String, payload: CoolnCampService.Email): Completable =
        serviceWithoutCache.revoquerSejournant(id, payload)

    /**
     * Categories arrive as an Observable. majBagages sends the whole payload list in one call, and
     * an empty list is forwarded as is.
     */
    override fun bagages(id: String): Observable<List<BagageCategory>> =
        serviceWithoutCache.bagages(id)

    override fun majBagages(id: String, payload: List<CoolnCampService.BagagePayload>): Completable =
        serviceWithoutCache.majBagages(id, payload)

    /**
     * These calls are keyed by hoteId, yet they go to serviceWithoutCache, not to
     * serviceWithCache, which serves the other host-keyed reads below.
     */
    override fun activitesFiltresAnimations(hoteId: String): Single<ActiviteFiltres> =
        serviceWithoutCache.activitesFiltresAnimations(hoteId)

    /**
     * page and limit get no range check here. Null filter strings stay null, so the service
     * decides what an absent filter means.
     */
    override fun activites(
        id: String,
        date: String,
        page: Int,
        limit: Int,
        filtreCategories: String?,
        filtreParticipants: String?
    ): Observable<CoolnCampService.HoteActivites> =
        serviceWithoutCache.activites(id, date, page, limit, filtreCategories, filtreParticipants)

    /**
     * These are stay-scoped counterparts of the host filter calls. The "mes animations" variant
     * has its own endpoint.
     */
    override fun sejourActivitesFiltresAnimations(sejourId: String): Single<ActiviteFiltres> =
        serviceWithoutCache.sejourActivitesFiltresAnimations(sejourId)

    override fun sejourActivitesFiltresMesAnimations(sejourId: String): Single<ActiviteFiltres> =
        serviceWithoutCache.sejourActivitesFiltresMesAnimations(sejourId)

    /**
     * filtreMesAnimations is a plain Boolean passed through. The two string filters may be null,
     * as in activites.
     */
    override fun sejourActivites(
        sejourId: String,
        filtreMesAnimations: Boolean,
        filtreCategories: String?,
        filtreParticipants: String?
    ): Observable<CoolnCampService.SejourActivites> =
        serviceWithoutCache.sejourActivites(sejourId, filtreMesAnimations, filtreCategories, filtreParticipants)

    /**
     * One activity can be fetched through a stay (sejourActivite) or through a host (activite),
     * and both go to serviceWithoutCache.
     */
    override fun sejourActivite(sejourId: String, activiteId: String): Single<Activite> =
        serviceWithoutCache.sejourActivite(sejourId, activiteId)

    override fun activite(hoteId: String, activiteId: String): Single<Activite> =
        serviceWithoutCache.activite(hoteId, activiteId)

    /**
     * Payment returns CheckoutInfos from the service. The repository does not keep them.
     */
    override fun paiementActivite(
        sejourId: String,
        activiteId: String,
        payload: CoolnCampService.PaiementPayload
    ): Single<CheckoutInfos> =
        serviceWithoutCache.paiementActivite(sejourId, activiteId, payload)

    /**
     * Reminders and reviews are Completable, so the caller sees only success or failure.
     */
    override fun mettreUnRappel(
        sejourId: String,
        activiteId: String,
        payload: CoolnCampService.Rappel
    ): Completable =
        serviceWithoutCache.mettreUnRappel(sejourId, activiteId, payload)

    override fun donnerMonAvis(
        sejourId: String,
        activiteId: String,
        payload: MonAvis
    ): Completable =
        serviceWithoutCache.donnerMonAvis(sejourId, activiteId, payload)

    /**
     * The returned token belongs to the service's pre-reservation flow. No pre-reservation state
     * is kept here, so the caller must carry the id to the cancel and participant calls. nbPlaces
     * is forwarded even if it is zero or negative.
     */
    override fun preReserverPlacesActivite(
        sejourId: String,
        activiteId: String,
        nbPlaces: Int
    ): Single<CoolnCampService.TokenReservationActivite> =
        serviceWithoutCache.preReserverPlacesActivite(sejourId, activiteId, nbPlaces)

    /**
     * preReservationId is passed as the third argument, after sejourId and activiteId, without
     * checking that it came from preReserverPlacesActivite.
     */
    override fun annulerPreReserverPlacesActivite(
        sejourId: String,
        activiteId: String,
        preReservationId: String
    ): Completable =
        serviceWithoutCache.annulerPreReserverPlacesActivite(sejourId, activiteId, preReservationId)

    /**
     * Send and modify of participants take the same InscriptionsActivite payload, and only the
     * method chosen tells them apart.
     */
    override fun envoyerParticipantsPreReservationActivite(
        sejourId: String,
        activiteId: String,
        payload: InscriptionsActivite
    ): Completable =
        serviceWithoutCache.envoyerParticipantsPreReservationActivite(sejourId, activiteId, payload)

    override fun modifierParticipantsPreReservationActivite(
        sejourId: String,
        activiteId: String,
        payload: InscriptionsActivite
    ): Completable =
        serviceWithoutCache.modifierParticipantsPreReservationActivite(sejourId, activiteId, payload)

    /**
     * The Payant variants have signatures identical to the ones above, so picking the wrong
     * variant compiles and goes undetected here.
     */
    override fun envoyerParticipantsPreReservationActivitePayant(
        sejourId: String,
        activiteId: String,
        payload: InscriptionsActivite
    ): Completable =
        serviceWithoutCache.envoyerParticipantsPreReservationActivitePayant(sejourId, activiteId, payload)

    override fun modifierParticipantsPreReservationActivitePayant(
        sejourId: String,
        activiteId: String,
        payload: InscriptionsActivite
    ): Completable =
        serviceWithoutCache.modifierParticipantsPreReservationActivitePayant(sejourId, activiteId, payload)

    /**
     * All favourites come in one wrapper response from serviceWithoutCache, like the per-id reads
     * and writes that follow.
     */
    override fun getAllFavoris(): Single<CoolnCampService.FavorisInscriptionResponse> =
        serviceWithoutCache.getAllFavoris()

    override fun favori(favorisId: String): Single<FavoriInscription> =
        serviceWithoutCache.favori(favorisId)

    /**
     * modifierFavori and ajouterFavori return the FavoriInscription that the service emits, not
     * the payload that was sent.
     */
    override fun modifierFavori(
        favorisId: String,
        payload: FavoriInscription
    ): Single<FavoriInscription> =
        serviceWithoutCache.modifierFavori(favorisId, payload)

    override fun supprimerFavori(favorisId: String): Completable =
        serviceWithoutCache.supprimerFavori(favorisId)

    override fun ajouterFavori(
        payload: CreateFavoriInscription
    ): Single<FavoriInscription> = serviceWithoutCache.ajouterFavori(payload)

    /**
     * This is the last call routed to serviceWithoutCache. The search payload and the resulting
     * overviews pass through unchanged.
     */
    override fun searchHotes(payload: CoolnCampService.SearchQueryPayload): Observable<List<HoteOverview>> =
        serviceWithoutCache.searchHotes(payload)

    /**
     * This is the first call routed to serviceWithCache. It reads the value that declarerEta
     * writes through the other instance.
     */
    override fun eta(id: String): Single<CoolnCampService.EtaPayload> = serviceWithCache.eta(id)

    /**
     * The host name list is an Observable from serviceWithCache and may emit more than once.
     */
    override fun getHotesNames(): Observable<List<CoolnCampService.HoteNom>> =
        serviceWithCache.getHotesNames()

    /**
     * Each optional filter that is null is forwarded as null. Dates are strings, so their format
     * is not checked here.
     */
    override fun hote(id: String, typeHebergement: String?, dateDebut: String?, dateFin: String?, personnes: Int?): Single<Hote> =
        serviceWithCache.hote(id, typeHebergement, dateDebut, dateFin, personnes)

    override fun moteurReservation(id: String): Single<MoteurReservation> =
        serviceWithCache.moteurReservation(id)

    /**
     * services, infos, tourisme, staff, offres, clubEnfant and restauration all pair a list call
     * taking (id, sejourId) with a ById call taking (id, idItem, sejourId). sejourId may be null.
     */
    override fun services(id: String, sejourId: String?): Single<CoolnCampService.ListGenericItemOverview> =
        serviceWithCache.services(id, sejourId)

    override fun serviceById(id: String, idItem: String, sejourId: String?): Single<GenericItem> =
        serviceWithCache.serviceById(id, idItem, sejourId)

    override fun infos(id: String, sejourId: String?): Single<CoolnCampService.ListGenericItemOverview> =
        serviceWithCache.infos(id, sejourId)

    override fun infoById(id: String, idItem: String, sejourId: String?): Single<GenericItem> =
        serviceWithCache.infoById(id, idItem, sejourId)

    override fun tourisme(id: String, sejourId: String?): Single<CoolnCampService.ListGenericItemOverview> =
        serviceWithCache.tourisme(id, sejourId)

    override fun tourismeById(id: String, idItem: String, sejourId: String?): Single<GenericItem> =
        serviceWithCache.tourismeById(id, idItem, sejourId)

    override fun staff(id: String, sejourId: String?): Single<CoolnCampService.ListGenericItemOverview> =
        serviceWithCache.staff(id, sejourId)

    override fun staffById(id: String, idItem: String, sejourId: String?): Single<GenericItem> =
        serviceWithCache.staffById(id, idItem, sejourId)

    override fun offres(id: String, sejourId: String?): Single<CoolnCampService.ListGenericItemOverview> =
        serviceWithCache.offres(id, sejourId)

    override fun offreById(id: String, idItem: String, sejourId: String?): Single<GenericItem> =
        serviceWithCache.offreById(id, idItem, sejourId)

    override fun clubEnfant(id: String, sejourId: String?): Single<CoolnCampService.ListGenericItemOverview> =
        serviceWithCache.clubEnfant(id, sejourId)

    override fun clubEnfantById(id: String, idItem: String, sejourId: String?): Single<GenericItem> =
        serviceWithCache.clubEnfantById(id, idItem, sejourId)

    /**
     * locations and emplacements take the same optional date and personnes filters as hote, and
     * their ById forms add idItem after the host id.
     */
    override fun locations(id: String, dateDebut: String?, dateFin: String?, personnes: Int?): Observable<List<LocationOverview>> =
        serviceWithCache.locations(id, dateDebut, dateFin, personnes)

    override fun locationById(id: String, idItem: String, dateDebut: String?, dateFin: String?, personnes: Int?): Single<Location> =
        serviceWithCache.locationById(id, idItem, dateDebut, dateFin, personnes)

    override fun emplacements(id: String, dateDebut: String?, dateFin: String?, personnes: Int?): Observable<List<EmplacementOverview>> =
        serviceWithCache.emplacements(id, dateDebut, dateFin, personnes)

    override fun emplacementById(id: String, idItem: String, dateDebut: String?, dateFin: String?, personnes: Int?): Single<Emplacement> =
        serviceWithCache.emplacementById(id, idItem, dateDebut, dateFin, personnes)

    /**
     * Brands are not scoped to a host. marquesById takes only the item id.
     */
    override fun marques(): Single<CoolnCampService.ListGenericItemOverview> =
        serviceWithCache.marques()

    override fun marquesById(idItem: String): Single<GenericItem> =
        serviceWithCache.marquesById(idItem)

    override fun restauration(id: String, sejourId: String?): Single<CoolnCampService.ListGenericItemOverview> =
        serviceWithCache.restauration(id, sejourId)

    override fun restaurationById(id: String, idItem: String, sejourId: String?): Single<GenericItem> =
        serviceWithCache.restaurationById(id, idItem, sejourId)

    /**
     * The review criteria and the paged reviews are both served by serviceWithCache, keyed by host
     * id.
     */
    override fun criteresAvisClients(id: String): Single<CriteresAvisClient> =
        serviceWithCache.criteresAvisClients(id)

    /**
     * lang, page and limit are forwarded without checks, and type_hebergement stays null when
     * absent.
     */
    override fun avisClients(id: String, lang: String, page: Int, limit: Int, type_hebergement: String?): Single<AvisClient> =
        serviceWithCache.avisClients(id, lang, page, limit, type_hebergement)
}
