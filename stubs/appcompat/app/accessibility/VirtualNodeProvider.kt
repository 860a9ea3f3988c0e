// Stand-in for AndroidX core's AccessibilityNodeProviderCompat owner under the made-up name VirtualNodeProvider:
// an object that can stand behind a node provider.
package app.accessibility

interface VirtualNodeProvider
