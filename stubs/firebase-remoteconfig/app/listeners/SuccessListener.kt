// Stand-in for Firebase Remote Config: the success listener that ignores the result, under its short name.
package app.listeners

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener(@Suppress("UNUSED_PARAMETER") kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {}
}
