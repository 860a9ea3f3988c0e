// Stand-in for Sentry (crash reporting): a reentrant lock whose a() (acquire) locks it and returns
// the token that unlocks it on close.
package io.sentry.util

import io.sentry.r_2
import java.util.concurrent.locks.ReentrantLock

class AutoClosableReentrantLock : ReentrantLock() {
    fun a(): r_2 {
        lock()
        return r_2 { unlock() }
    }
}
