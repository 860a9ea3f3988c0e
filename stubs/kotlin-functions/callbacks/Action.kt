// Stand-in for Kotlin's Function0 under the made-up name Action (package callbacks): invoke gives the value.
package callbacks

interface Action : () -> Any?
