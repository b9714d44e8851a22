package app.pdf4

/** A page view that owns a markup overlay (the posted ViewRunnable's owner). */
interface OverlayOwner
