// Stand-in for Kotlin's lambda base (kotlin.jvm.internal.Lambda) under the made-up name app.runtime2.BaseFunction.
package app.runtime2

interface BaseFunction
