// Stand-in for Google's datatransport Event (data with its product) under the name this package gives it.
package transport

data class TransportEvent(val payload: Any?, val product: ProductInfo)
