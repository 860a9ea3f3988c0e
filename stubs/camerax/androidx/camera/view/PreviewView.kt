// Stand-in for CameraX's PreviewView (camera-view; CameraX is served only by Google's repository):
// a plain view that shows nothing; it keeps the controller it is given.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout

open class PreviewView(context: Context) : FrameLayout(context) {
    var controller: LifecycleCameraController? = null
}
