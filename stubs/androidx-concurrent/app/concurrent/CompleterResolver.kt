// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Resolver under the made-up name CompleterResolver:
// attachCompleter starts the work that will complete the completer.
package app.concurrent

interface CompleterResolver {
    fun attachCompleter(completer: Completer): Any?
}
