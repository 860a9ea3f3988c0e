// Stand-in for the activity base class the auth screen extends (AppCompat's activity under this name).
package app.bridge

typealias BridgeActivity = androidx.appcompat.app.AppCompatActivity
