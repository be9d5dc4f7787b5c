/*
 * Holds category and participant filter options; both lists default to empty.
 */
package com.solvevan.coolncamp.data

data class ActiviteFiltres(
    var categories: List<ActiviteFiltreItem> = emptyList(),
    var participants: List<ActiviteFiltreItem> = emptyList()
)
