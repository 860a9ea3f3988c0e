package app.network

/** A network request that the app.request commands carry. */
open class Request
