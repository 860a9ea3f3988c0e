// Stand-in for the Compose runtime (a plain renderer): a composable lambda in compiled form (composer, changed).
package composition

typealias ContentLambda = Function2<Any?, Any?, Any?>
