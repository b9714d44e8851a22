// Stand-in for the Facebook Login SDK (a sign-in service): LoginFragment under its R8 name, no login.
package com.facebook.login

import android.content.Intent
import androidx.fragment.app.Fragment

/** Stands in for facebook-login's LoginFragment (R8 name x_2), which is not on the class path: its login client. */
class x_2 : Fragment() {
    private val loginClient = LoginClient()

    fun b(): LoginClient = loginClient
}

/** Stands in for facebook-login's LoginClient: without the login SDK no login result is handled. */
class LoginClient {
    fun i(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
