package callback

/** Receives purchase results; with no store there are none. */
class PurchaseCallback
