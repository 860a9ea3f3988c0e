package app.random

import java.util.Random

/** Hands out the [Random] that random numbers are drawn from. */
abstract class RandomProvider {
    abstract fun getRandom(): Random
}
