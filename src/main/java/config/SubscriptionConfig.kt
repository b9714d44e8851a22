package config

/** The subscription plans: product id to its (base plan, offer) pair. */
class SubscriptionConfig(builder: androidx.work.g_2) {
    val plans: Map<String, Pair<String, String>> = HashMap(builder.a)
}
