package common

import material.MessageHost

/**
 * Dismiss actions merged into one class; [kind] selects the body and [host] is its captured value.
 * Kind 0 hides the in-app message of the host.
 */
class DismissLambda(val host: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (host as MessageHost?)?.dismiss()
        }
        return Unit
    }
}
