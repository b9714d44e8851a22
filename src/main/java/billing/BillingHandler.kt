package billing

import callback.PurchaseCallback

/** The billing handler the service locator hands out; it answers unpaid. */
class BillingHandler(val callback: PurchaseCallback)
