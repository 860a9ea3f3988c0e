// Stand-in for AndroidX Activity's result contracts under the made-up merged name Z (one class, a role per
// contract): 2 RequestMultiplePermissions, 4 StartActivityForResult, 5 StartIntentSenderForResult; each role
// hands its work to the served contract.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class Z(@JvmField val role: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val contract: ActivityResultContract<Any?, Any?> = when (role) {
        2 -> ActivityResultContracts.RequestMultiplePermissions()
        4 -> ActivityResultContracts.StartActivityForResult()
        else -> ActivityResultContracts.StartIntentSenderForResult()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
