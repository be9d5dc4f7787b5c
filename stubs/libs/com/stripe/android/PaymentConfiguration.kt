// Stand-in for Stripe's PaymentConfiguration (com.stripe.android). Billing is not rebuilt here:
// the publishable key the app registers is not used; nothing is sent anywhere.
package com.stripe.android

import android.content.Context

class PaymentConfiguration {

    companion object {
        /**
         * Keeps nothing, while Stripe's stores the key for later getInstance calls.
         */
        fun init(context: Context, publishableKey: String) {}
    }
}
