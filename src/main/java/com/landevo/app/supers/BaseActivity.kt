package com.landevo.app.supers

/** The screens' base activity, which stands in com.landevo.app.burger.supers. */
typealias BaseActivity = com.landevo.app.burger.supers.BaseActivity
