package h7

/** A list header whose click runs [onClick]. */
class ClickableHeader(@JvmField val onClick: () -> Unit)
