package services

import billing.BillingHandler

/** Hands out the app-wide services set at start. */
class ServiceLocator {
    var billingHandler: BillingHandler? = null

    companion object {
        @JvmStatic
        val instance: ServiceLocator = ServiceLocator()
    }
}
