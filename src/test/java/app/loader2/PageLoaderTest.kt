package app.loader2

import androidx.fragment.app.FragmentActivity
import app.listener.Listener
import com.facebook.appevents.o_2
import errors.EnumNameException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageLoaderTest {

    /** A blank placement (every placement key is a hidden "") fails the load at once with EMPTY_PLACEMENT. */
    @Test
    fun blankPlacementReportsLoadError() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var error: Throwable? = null
        PageLoader.instance.fetch(act, "", object : o_2() {
            override fun d(error2: Throwable) { error = error2 }
        }, null)
        assertTrue(error is EnumNameException)
        assertEquals("EMPTY_PLACEMENT", error?.message)
    }

    /** Showing a placement with nothing cached tells the listener the show failed with NO_CACHE_AVAILABLE's code. */
    @Test
    fun showWithoutCachedAdFails() {
        app.GlobalContext.application = org.robolectric.RuntimeEnvironment.getApplication()
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var code = -1
        PageLoader.show(act, "none", object : Listener() {
            override fun onAdShowFailed(code2: Int, message: String?) { code = code2 }
        })
        assertEquals(codes.ErrorCode.NO_CACHE_AVAILABLE.code, code)
    }
}
