/*
 * Runs acquire and tryRelease of ObjectPool inside blocks synchronized on one shared lock object.
 */
package app.util.pool

class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
  val lock = Any()

  override fun acquire(): Any? {
    return synchronized(lock) { super.acquire() }
  }

  override fun tryRelease(instance: Any): Boolean {
    return synchronized(lock) { super.tryRelease(instance) }
  }
}
