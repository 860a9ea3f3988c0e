package app.base

import android.app.Application

/**
 * The Application base of the app. GarrerixApplication adds its start-up (channels, remote config,
 * analytics, Braze, crash handler) in onCreate on top of it.
 */
open class BaseApplication : Application()
