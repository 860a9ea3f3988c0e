package pool

/** A pool of up to [size] instances, used in turn: get() hands out the next one, created on first use. */
class ObjectPool<T>(private val size: Int, private val create: () -> T) {
    private val items = arrayOfNulls<Any?>(size)
    private var next = 0

    @Suppress("UNCHECKED_CAST")
    fun get(): T = synchronized(this) {
        val index = next
        next = (next + 1) % size
        (items[index] ?: create().also { items[index] = it }) as T
    }
}

/** A pool of up to [size] instances of [T], each made by its no-argument constructor. */
@Suppress("FunctionName")
inline fun <reified T : Any> ObjectPool(size: Int): ObjectPool<T> =
    ObjectPool(size) { T::class.java.getDeclaredConstructor().newInstance() }
