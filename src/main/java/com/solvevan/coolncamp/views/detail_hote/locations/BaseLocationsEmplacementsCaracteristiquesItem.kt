package com.solvevan.coolncamp.views.detail_hote.locations

/**
 * A row of the characteristics list: a group title (module), a section with its icon or a value;
 * see LocationsEmplacementsCaracteristiquesAdapter.
 */
abstract class BaseLocationsEmplacementsCaracteristiquesItem
