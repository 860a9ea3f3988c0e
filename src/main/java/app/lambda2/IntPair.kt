package app.lambda2

/**
 * Two ints held together, as ValueSupplier's last kind builds them (0, 0).
 */
data class IntPair(val first: Int, val second: Int)
