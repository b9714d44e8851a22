/*
 * Tests storage permission handling in PermissionManager and its callbacks under Robolectric. The
 * first test denies all-files access through the app-ops shadow, calls requestPermissions, checks
 * the settings intent it starts and feeds a result back. The second drives
 * StoragePermissionsCallback directly with permission maps, and the third registers through a
 * fragment and answers its runtime request with empty arrays. Each test collects the callback's
 * answers in a list and compares the whole list.
 */
package home

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import storage.PermissionManager
import storage.StoragePermissionsCallback
import storage.StorageSettingsCallback

@RunWith(RobolectricTestRunner::class)
class StoragePermissionTest {
    @Before
    fun setUp() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
    }

    @Test
    fun missingStoragePermissionStartsTheSettingsRequest() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val act = controller.get()
        val answers = mutableListOf<Any?>()
        val manager = PermissionManager()
        // Registered after create() but before start(), since an activity's result launchers must
        // be registered before it reaches STARTED.
        manager.settingsLauncher = act.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), StorageSettingsCallback(act) { answers.add(it) }
        )
        controller.start().resume()
        // Robolectric has no external volume until one is set; a device always has one
        ShadowEnvironment.addExternalDir("sd")
        val appOps = act.getSystemService(android.app.AppOpsManager::class.java)
        // Denies all-files access for this app's uid and package, so hasStoragePermission is false
        // and the request goes to the settings screen.
        shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), act.packageName, android.app.AppOpsManager.MODE_ERRORED)
        assertFalse(PermissionManager.hasStoragePermission(act))
        manager.requestPermissions()
        val started = shadowOf(act).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.intent.action)
        assertEquals("package:" + act.packageName, started.intent.dataString)
        // Even with RESULT_OK the answer is false, because the op stays errored.
        shadowOf(act).receiveResult(started.intent, android.app.Activity.RESULT_OK, null)
        assertEquals(listOf<Any?>(false), answers)
    }

    @Test
    fun permissionAnswerCountsOnlyWhenAllGranted() {
        val answers = mutableListOf<Any?>()
        val cb = StoragePermissionsCallback { answers.add(it) }
        // One false entry makes the answer false, as does an empty map; only the all-true map
        // gives true.
        cb.onActivityResult(mapOf("a" to true, "b" to false))
        cb.onActivityResult(emptyMap())
        cb.onActivityResult(mapOf("a" to true))
        assertEquals(listOf<Any?>(false, false, true), answers)
    }

    /** A request that is cancelled answers with no permissions at all, which is no grant. */
    @Test
    fun cancelledPermissionRequestIsNoGrant() {
        val act = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Any?>()
        val manager = PermissionManager()
        val fragment = androidx.fragment.app.Fragment()
        // Registered before the fragment is added, since a fragment's launchers must be registered
        // before it is created.
        manager.register(fragment) { answers.add(it) }
        act.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        manager.permissionsLauncher!!.launch(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE))
        // Empty permission and grant arrays, under the launcher's own request code, are what a
        // cancelled request delivers.
        act.onRequestPermissionsResult(shadowOf(act).lastRequestedPermission.requestCode, arrayOf(), intArrayOf())
        assertEquals(listOf<Any?>(false), answers)
    }
}
