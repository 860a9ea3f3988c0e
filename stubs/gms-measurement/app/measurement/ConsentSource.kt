// Stand-in for Google Analytics for Firebase's consent sources (measurement internals) under the made-up name
// ConsentSource: where a consent setting came from, with the one-character code it is stored as.
package app.measurement

enum class ConsentSource(@JvmField val code: Char) {
    UNSET('0'), REMOTE_DEFAULT('1'), REMOTE_DELEGATION('2'), MANIFEST('3'), INITIALIZATION('4'), API('5'),
    CHILD_ACCOUNT('6'), TCF('7'), REMOTE_ENFORCED_DEFAULT('8'), FAILSAFE('9')
}
