// Stand-in for Stripe's PaymentConfiguration (com.stripe.android). Billing is not rebuilt here:
// this only keeps the publishable key the app registers; nothing is sent anywhere.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(val publishableKey: String) {

    companion object {
        internal var instance: PaymentConfiguration? = null

        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }
    }
}
