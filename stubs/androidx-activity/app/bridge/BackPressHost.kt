// Stand-in for androidx.activity's OnBackPressedDispatcher under the name the files use (the served one
// is final): fallbackOnBackPressed runs when Back is pressed and no callback takes it.
package app.bridge

class BackPressHost(@JvmField val fallbackOnBackPressed: Runnable?)
