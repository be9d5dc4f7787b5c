package com.solvevan.coolncamp.views.animations

import com.solvevan.coolncamp.data.ActiviteFiltreItem
import com.solvevan.coolncamp.data.ActiviteFiltres

/**
 * Objet pour persister les filtres configures par l'utilisateur entre les routes
 *
 * Cette classe sera statiquement accessible.
 */
object ActivitesFiltresMemory {
   // Memoire des filtres de la liste "Animations"
   var animationsFiltresMemory : ActiviteFiltres = ActiviteFiltres()
   // Memoire des filtres de la liste "Mes Animations"
   var mesAnimationsFiltresMemory : ActiviteFiltres = ActiviteFiltres()

   // Filtre categorie "Toutes les catégories" :
   val ALL_CATEGORIES : ActiviteFiltreItem =
         ActiviteFiltreItem("", "ALL_CATEGORIES", null, null,true)

   /**
    * Retourne un booleen indiquant si aucun filter n'a été configuré
    *
    * @param isMesAnimationsActif : 'true' si on veut les filtres de la liste "Mes Animations", 'false' pour la liste "Animations"
    * @return 'true' si aucun filtre configuré, 'false' sinon
    */
   fun isFiltersEmpty(isMesAnimationsActif: Boolean): Boolean {
      // Categories with an empty id are ignored, so a selected ALL_CATEGORIES entry alone still
      // counts as "no filter".
      val filtreMemory = getMemory(isMesAnimationsActif)
      filtreMemory.categories.forEach { category ->
         if (category.id.isNotEmpty() && category.isSelected)
            return false
      }
      // Any selected participant counts as a filter, whatever its id.
      filtreMemory.participants.forEach {participant ->
         if (participant.isSelected)
            return false
      }
      return true
   }

   /**
    * Retourne une chaine de charactere représentant la liste des participants sélectionnés
    *
    * @param isMesAnimationsActif : 'true' si on veut les filtres de la liste "Mes Animations", 'false' pour la liste "Animations"
    * @return chaine representant la liste des participants, separes par des virgules
    */
   fun getFiltreParticipants(isMesAnimationsActif: Boolean) : String? {
      val filtreMemory = getMemory(isMesAnimationsActif)
      // Returns null only when there are no participants at all. If some exist but none are
      // selected, the result is an empty string. For example, selected ids "3" and "7" give "3,7".
      return if (filtreMemory.participants.isEmpty()) {
         null
      }
      else {
         filtreMemory.participants.filter { it.isSelected }
            .joinToString(",") { it.id }
      }
   }

   /**
    * Retourne une chaine de charactere représentant la liste des catégories sélectionnées
    *
    * @param isMesAnimationsActif : 'true' si on veut les filtres de la liste "Mes Animations", 'false' pour la liste "Animations"
    * @return chaine representant la liste des categories, separees par des virgules
    */
   fun getFiltreCategories(isMesAnimationsActif: Boolean) : String? {
      val filtreMemory = getMemory(isMesAnimationsActif)
      // Same rule as for participants. Every selected item is included, even one whose id is
      // empty, so a selected ALL_CATEGORIES entry adds an empty element to the list.
      return if (filtreMemory.categories.isEmpty()) {
         null
      }
      else {
         filtreMemory.categories.filter { it.isSelected }
            .joinToString(",") { it.id }
      }
   }

   /**
    * Ajout d'un nouveau participant à la liste des participants
    *
    * @param isMesAnimationsActif : 'true' si on veut les filtres de la liste "Mes Animations", 'false' pour la liste "Animations"
    * @param newParticipant : Le nouveau participant à inclure à a liste de filtrage
    */
   fun addParticipant(isMesAnimationsActif: Boolean,  newParticipant: ActiviteFiltreItem) {
      val filtreMemory = getMemory(isMesAnimationsActif)
      // A new list is built and assigned, so references already held to the previous participants
      // list keep their old content.
      val listParticipants = filtreMemory.participants.toMutableList()
       // No duplicate check is made, so adding the same participant twice keeps both entries.
       listParticipants.add(newParticipant)
      filtreMemory.participants = listParticipants
   }

   /**
    * Enregistre les nouveaux filtres configuré dans la memory
    *
    * @param isMesAnimationsActif  : 'true' si on veut les filtres de la liste "Mes Animations", 'false' pour la liste "Animations"
    * @param categories : Les Nouvelles categories sélectionnées
    * @param participants : Les Nouveaux participants sélectionnés
    */
   fun saveFilters(
      isMesAnimationsActif : Boolean,
      categories : List<ActiviteFiltreItem>,
      participants : List<ActiviteFiltreItem>)
   {
      // Both lists are replaced by reference. Later changes to the lists passed in would therefore
      // show up in the memory.
      val memory = getMemory(isMesAnimationsActif)
      memory.categories = categories
      memory.participants = participants
   }

   /**
    * Initialise la memory avec les filtres des listes "Mes Animations" ou "Animations" en fonction
    * de l'argument [isMesAnimationsActif].
    *
    * @param isMesAnimationsActif : 'true' si on veut les filtres de la liste "Mes Animations", 'false' pour la liste "Animations"
    * @param filtres : Les filtres de la liste filtre
    */
   fun initialize(isMesAnimationsActif : Boolean, filtres: ActiviteFiltres) {
     // Replaces the whole ActiviteFiltres object for the chosen list, discarding any filters saved
     // there before.
     if (isMesAnimationsActif)
         mesAnimationsFiltresMemory = filtres
      else
         animationsFiltresMemory = filtres
   }

   /**
    * Retourne la memoire correspondant à la liste "Mes Animations" ou "Animation"
    *
    * @param isMesAnimationsActif : 'true' si on veut les filtres de la liste "Mes Animations", 'false' pour la liste "Animations"
    * @return : Une instance de ActiviteFiltres
    */
   fun getMemory(isMesAnimationsActif : Boolean) : ActiviteFiltres {
     // Each list keeps its own memory, so "Mes Animations" and "Animations" filters never affect
     // each other.
     return if (isMesAnimationsActif)
         mesAnimationsFiltresMemory
      else
         animationsFiltresMemory
   }

}
