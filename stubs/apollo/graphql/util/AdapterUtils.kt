// Stand-in for Apollo Kotlin's generated-code helpers under graphql.util's name: the same as z4.AdapterUtils.
package graphql.util

typealias AdapterUtils = z4.AdapterUtils
