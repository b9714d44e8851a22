package app.files.dialog

import android.view.View

/** The rating bar dialog's buttons: kind 0 hands the chosen rating to onRate and closes, kind 1 closes. */
class RatingBarClickListener(private val fragment: RatingBarFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            fragment.onRate.invoke(fragment.binding.ratingBar.rating)
        }
        fragment.dismiss()
    }
}
