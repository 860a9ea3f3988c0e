// Stand-in for Firebase components' Provider under its made-up name b_2: get gives the provided value.
package v9

interface b_2 {
    fun get(): Any?
}
