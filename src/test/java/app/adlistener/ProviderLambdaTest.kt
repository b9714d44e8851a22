package app.adlistener

import android.os.SystemClock
import android.text.format.DateUtils
import app.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefstore.LongPreference
import session.SessionHolder

@RunWith(RobolectricTestRunner::class)
class ProviderLambdaTest {
    /** DAILY_CHECK starts the push clean-up at most once a day, and only while a session is open (its key is hidden: ""). */
    @Test
    fun theDailyCheckStartsThePushCleanupOnceADayWhileASessionIsOpen() {
        GlobalContext.application = RuntimeEnvironment.getApplication()
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // DateUtils reads Robolectric's clock
        val lastRun = LongPreference("", 0L)
        SessionHolder.current = null
        ProviderLambda.DAILY_CHECK.invoke()
        assertEquals(0L, lastRun.get())
        SessionHolder.current = Any()
        lastRun.set(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS)
        ProviderLambda.DAILY_CHECK.invoke()
        val today = lastRun.get()
        assertTrue(DateUtils.isToday(today))
        ProviderLambda.DAILY_CHECK.invoke()
        assertEquals(today, lastRun.get())
        SessionHolder.current = null
    }
}
