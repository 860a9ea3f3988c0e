// Stand-in for a lazily built HTTP client holder under its made-up name ClientProvider: factory builds the client.
package provider

open class ClientProvider(@JvmField val factory: () -> Any?)
