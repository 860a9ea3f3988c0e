// Stand-in for androidx.activity's Compose result launcher in compiled form (part of the Compose stand-in):
// rememberLauncherForActivityResult(contract, onResult) under the made-up name a.a_2.C, composer last.
package a

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable

@Suppress("UNCHECKED_CAST")
fun a_2.C(contract: ActivityResultContract<Any?, Any?>, onResult: Function1<Any?, Unit>, composer: Any?): ManagedActivityResultLauncher<Any?, Any?> {
    var launcher: ManagedActivityResultLauncher<Any?, Any?>? = null
    val body: @Composable () -> Unit = { launcher = rememberLauncherForActivityResult(contract, onResult) }
    (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    return launcher!!
}
