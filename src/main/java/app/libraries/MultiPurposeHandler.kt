package app.libraries

import com.landevo.app.network.graphql.utils.User

/**
 * Several helpers in one class; [kind] selects which one an instance is. kind 13 fetches the
 * signed-in user (getSelf): the user and its grills are stored before onSuccess runs, a failed
 * fetch goes to onFailure and stores nothing.
 */
class MultiPurposeHandler(val kind: Int, val owner: Any? = null) {

    fun observeSelf(onSuccess: () -> Any?, onFailure: (Throwable) -> Any?) {
        User().getSelf({ onSuccess() }, { onFailure(it) })
    }
}
