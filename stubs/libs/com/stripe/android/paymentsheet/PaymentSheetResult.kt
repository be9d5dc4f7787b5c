// Stand-in for Stripe's PaymentSheetResult (com.stripe.android.paymentsheet): the outcome the
// payment sheet reports to its caller.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()

    object Canceled : PaymentSheetResult()

    class Failed(val error: Throwable) : PaymentSheetResult()
}
