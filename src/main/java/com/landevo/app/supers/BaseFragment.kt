package com.landevo.app.supers

/** The screens' base fragment, which stands in com.landevo.app.burger.supers. */
typealias BaseFragment = com.landevo.app.burger.supers.BaseFragment
