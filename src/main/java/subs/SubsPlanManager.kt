package subs

/** The subscription plans on sale. */
enum class SubsPlanManager(val productId: String) {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    YEARLY("yearly"),
}
