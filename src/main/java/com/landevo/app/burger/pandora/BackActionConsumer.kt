package com.landevo.app.burger.pandora

/**
 * Returning false means this implementation is not handling the back press.
 */
interface BackActionConsumer {
    /**
     * @return True if the implementation of this is handling back.
     */
    fun onBackActionConsume() : Boolean

}
