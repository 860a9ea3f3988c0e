// Stand-in for a Compose text-selection internal under its made-up name ConfigResolver: resolve() gives its value.
package config

fun interface ConfigResolver {
    fun resolve(): Any?
}
