// Stand-in for a Material Components listener interface (package button) under its made-up name a_2; none of its
// members is called by the app's classes that implement it, so it declares none.
package com.google.android.material.button

interface a_2
