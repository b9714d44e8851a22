package fade

import android.view.View

/** A view whose alpha a fade animator drives. */
class FadeHolder(val view: View)
