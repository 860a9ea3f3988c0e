package app.random

import pool.ObjectPool
import java.util.Random

/** Источник [Random], получаемого из [pool]. */
class PooledRandom : RandomProvider() {
    val pool = ObjectPool<Random>(8)

    /** Получить экземпляр [Random]. */
    override fun getRandom(): Random {
        // Each call takes its Random from this provider's pool instead of creating one.
        return pool.get()
    }
}
