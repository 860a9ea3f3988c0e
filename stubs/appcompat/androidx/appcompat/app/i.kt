// Stand-in for AppCompat's activity class under its short name i: the same class as AppCompatActivity.
package androidx.appcompat.app

typealias i = AppCompatActivity
