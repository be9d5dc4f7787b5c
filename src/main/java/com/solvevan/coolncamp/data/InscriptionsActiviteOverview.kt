/*
 * Pairs a token string with a list of inscription overviews.
 */
package com.solvevan.coolncamp.data

data class InscriptionsActiviteOverview(
    val token: String,
    val inscriptions: List<InscriptionOverview>
)
