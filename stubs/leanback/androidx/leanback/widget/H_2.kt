// Stand-in for an AndroidX Leanback listener interface under its made-up name H_2; none of its members is called by
// the app's classes that implement it, so it declares none.
package androidx.leanback.widget

interface H_2
