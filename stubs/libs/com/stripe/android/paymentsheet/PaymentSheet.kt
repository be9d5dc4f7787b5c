// Stand-in for Stripe's PaymentSheet (com.stripe.android.paymentsheet). Billing is not rebuilt
// here and no payment is ever taken: presenting the sheet answers Canceled (unpaid), on the main
// thread, as when the user closes the sheet. Only a test's own call may change that answer, by
// setting PaymentSheet.testResult (e.g. to PaymentSheetResult.Completed).
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: (PaymentSheetResult) -> Unit
) {

    class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    data class Colors(val primary: Int) {
        companion object {
            val defaultLight = Colors(primary = 0xFF675DFF.toInt())
        }
    }

    class Appearance(val colorsLight: Colors = Colors.defaultLight)

    class BillingDetailsCollectionConfiguration(
        val name: CollectionMode = CollectionMode.Automatic,
        val email: CollectionMode = CollectionMode.Automatic,
        val address: AddressCollectionMode = AddressCollectionMode.Automatic,
        val attachDefaultsToPaymentMethod: Boolean = false
    ) {
        enum class CollectionMode { Automatic, Never }

        enum class AddressCollectionMode { Automatic, Never }
    }

    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val appearance: Appearance = Appearance(),
        val billingDetailsCollectionConfiguration: BillingDetailsCollectionConfiguration = BillingDetailsCollectionConfiguration()
    )

    /**
     * Both arguments are ignored here, while Stripe's sheet loads the PaymentIntent named by the
     * client secret and styles itself by the configuration.
     */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        val result = testResult ?: PaymentSheetResult.Canceled
        Handler(Looper.getMainLooper()).post { callback(result) }
    }

    companion object {
        /** What the sheet answers; null (the default) answers Canceled. Set by tests only. */
        @JvmStatic
        var testResult: PaymentSheetResult? = null
    }
}
