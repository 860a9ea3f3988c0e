package com.landevo.app.burger.supers

import android.os.Bundle

/**
 * An activity fed by a view model's streams: onCreate first builds the view model, then
 * subscribes to it (into compositeDisposable, cleared in onDestroy), before the subclass's own
 * onCreate code runs.
 */
abstract class ReactiveViewModelActivity : BaseActivity() {

    protected abstract fun initViewModel()

    protected abstract fun initSubs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        initSubs()
    }
}
