// Stand-in for AndroidX core's AccessibilityNodeInfoCompat under the made-up name NodeInfo: wraps a node info.
package app.accessibility

import android.view.accessibility.AccessibilityNodeInfo

open class NodeInfo(@JvmField val info: AccessibilityNodeInfo)
