// Stand-in for Apollo Kotlin's compiled selections under graphql.compiled's names.
package graphql.compiled

typealias Field = u5.k

typealias InlineFragment = u5.l
