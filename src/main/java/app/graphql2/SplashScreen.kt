/*
 * Pairs a __typename with a SplashScreen2 value; toString prints it as
 * digitalAssemblyGuideSplashScreenFragment.
 */
package app.graphql2

data class SplashScreen(
    val typename: String,
    val splashScreen: SplashScreen2
) {
    override fun toString(): String =
        "SplashScreen(__typename=$typename, digitalAssemblyGuideSplashScreenFragment=$splashScreen)"
}
