/*
 * Pairs the object's __typename with its DigitalAssemblyGuidePartWrapper fragment data.
 */
package app.graphql2

data class Part(
    val __typename: String,
    val digitalAssemblyGuidePartWrapperFragment: DigitalAssemblyGuidePartWrapper
)
