/*
 * Holds up to a fixed number of released objects, 256 by default, in an array used as a stack:
 * acquire pops the latest or returns null when empty, release pushes or silently drops when full,
 * and tryRelease first throws on an instance already pooled, then reports whether it stored it.
 */
package app.util.pool


open class ObjectPool {
  var size: Int = 0
  val items: Array<Any?>

  constructor(maxSize: Int) {
    if (maxSize <= 0) {
      throw IllegalArgumentException("The max pool size must be > 0")
    }
    items = arrayOfNulls(maxSize)
  }

  constructor() {
    items = arrayOfNulls(DEFAULT_MAX_POOL_SIZE)
  }

  open fun acquire(): Any? {
    return if (size > 0) {
      val index = size - 1
      val instance: Any? = items[index]
      items[index] = null
      size--
      instance
    } else {
      null
    }
  }

  fun release(instance: Any) {
    if (size < items.size) {
      items[size] = instance
      size++
    }
  }

  open fun tryRelease(instance: Any): Boolean {
    for (i in 0 until size) {
      if (items[i] === instance) {
        throw IllegalStateException("Already in the pool!")
      }
    }
    return if (size < items.size) {
      items[size] = instance
      size++
      true
    } else {
      false
    }
  }

  companion object {
    const val DEFAULT_MAX_POOL_SIZE: Int = 256
  }
}
