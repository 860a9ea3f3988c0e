// Stand-in for an R8-merged lambda class under the made-up name d_2 that R8 put in OkHttp's http2 package (OkHttp is
// served, this class is not part of it). Role 9 is the pairing text field's keyboard action
// (app.pairing4.PairingBaseContent): it runs the captured action; the field's text is captured beside it.
package okhttp3.internal.http2

class d_2(private val role: Int, private val text: Any?, private val action: Any?) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (action as () -> Any?).invoke()
    }
}
