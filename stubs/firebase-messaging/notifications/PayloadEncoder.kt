// Stand-in for Firebase Messaging's transformers (merged by R8, picked by kind) under the name this package
// gives them; kind 14 turns a delivery-metrics envelope into its bytes (here its text form).
package notifications

class PayloadEncoder(@JvmField val kind: Int) : Function1<Any?, ByteArray> {
    override fun invoke(envelope: Any?): ByteArray = envelope.toString().toByteArray()
}
