// Stand-in for Sentry (crash reporting): AutoClosableReentrantLock under its made-up name a_2.
package io.sentry.util

typealias a_2 = AutoClosableReentrantLock
