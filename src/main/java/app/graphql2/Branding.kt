/*
 * Holds an optional image and an optional name, with the default data-class toString.
 */
package app.graphql2

data class Branding(val image: Image2?, val name: String?)
