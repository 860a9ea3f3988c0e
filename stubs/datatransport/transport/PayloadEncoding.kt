// Stand-in for Google's datatransport Encoding under the name this package gives it ("proto", "json").
package transport

data class PayloadEncoding(val name: String) {
    override fun toString(): String = "Encoding{name=\"$name\"}"
}
