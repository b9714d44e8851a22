package ads

/** Told when a load starts. */
fun interface StartListener {
    fun onStart()
}
