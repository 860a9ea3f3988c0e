// Stand-in for CameraX's LifecycleCameraController (camera-view; CameraX is served only by Google's
// repository): a device with no camera. Binding and unbinding only record the owner; no frames come.
package androidx.camera.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner

open class LifecycleCameraController(val context: Context) {

    /** The owner the camera is bound to, or null when unbound. */
    var boundOwner: LifecycleOwner? = null
        private set

    open fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        boundOwner = lifecycleOwner
    }

    open fun unbind() {
        boundOwner = null
    }
}
