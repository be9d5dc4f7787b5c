/*
 * Groups four immutable checkout strings that are passed around together as one value.
 */
package com.solvevan.coolncamp.data

data class CheckoutInfos(
        val paymentIntentClientSecret: String,
        val publishableKey: String,
        val customerEphemeralKeySecret: String,
        val customerStripeId: String
)
