// Stand-in for AndroidX core's AccessibilityNodeProviderCompat under the made-up name NodeProviderAdapter: the
// platform node provider of its owner, which exposes no virtual nodes.
package app.accessibility

import android.view.accessibility.AccessibilityNodeProvider

open class NodeProviderAdapter(@JvmField val owner: VirtualNodeProvider) : AccessibilityNodeProvider()
