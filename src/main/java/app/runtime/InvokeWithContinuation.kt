/*
 * Runs the suspending block with the connection as its receiver.
 */
package app.runtime

suspend inline fun InvokeWithContinuation(block: suspend CollectionData.() -> Any?, connection: CollectionData): Any? = connection.block()
