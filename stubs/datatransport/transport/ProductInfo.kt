// Stand-in for Google's datatransport ProductData under the name this package gives it.
package transport

data class ProductInfo(val productId: Int)
