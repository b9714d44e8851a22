package h7

/** A list item whose click runs [onClick]. */
class ClickableItem(@JvmField val onClick: () -> Unit)
