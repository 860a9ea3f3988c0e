package com.landevo.app.auth

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Test screen for the auth service calls: the callbacks of this package (sign in, sign up, refresh,
 * forgot, confirm and change password, sign out) write the session values and a status line here
 * and ask for a redraw; the screen shows them as text.
 */
class AuthActivity : AppCompatActivity()
{
    var idToken: String = ""
    var accessToken: String = ""
    var refreshToken: String = ""
    var expiresIn: Long = 0L
    var error: String = "N/A"

    private lateinit var statusView: TextView

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        statusView = TextView(this)
        setContentView(statusView)
        updateUi()
    }

    /** Forgets the tokens and their expiry; the status line is set by the caller. */
    fun clearValues()
    {
        idToken = ""
        accessToken = ""
        refreshToken = ""
        expiresIn = 0L
    }

    fun updateUi()
    {
        if (!::statusView.isInitialized) return
        statusView.text = "idToken: $idToken\naccessToken: $accessToken\nrefreshToken: $refreshToken\n" +
                "expiresIn: $expiresIn\nerror: $error"
    }
}
