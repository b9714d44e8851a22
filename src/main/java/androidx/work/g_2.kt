package androidx.work

/** Collects the subscription plans (product id to base plan and offer) for the app's SubscriptionConfig. */
class g_2(private val kind: Int) {

    @JvmField
    val a: HashMap<String, Pair<String, String>> = HashMap()
}
