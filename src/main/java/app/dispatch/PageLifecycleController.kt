package app.dispatch

/** Keeps the pager's fragments at the lifecycle their page allows (ViewPager2's max-lifecycle enforcer). */
interface PageLifecycleController {
    fun setEnabled(dataSetChanged: Boolean)
}
