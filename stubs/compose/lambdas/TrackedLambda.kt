// Stand-in for Jetpack Compose runtime (a plain renderer): ComposableLambdaImpl (n0.d_2) under the name TrackedLambda.
package lambdas

typealias TrackedLambda = n0.d_2
