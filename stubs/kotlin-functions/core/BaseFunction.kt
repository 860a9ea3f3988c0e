// Stand-in for Kotlin's Function (the base of every function type) under the name the files give it.
package core

interface BaseFunction : Function<Any?>
