package attribution

/** The Adjust attribution holder that the Application's attribution listener reports to. */
class AdjustHelper {
    companion object {
        val instance = AdjustHelper()
    }
}
