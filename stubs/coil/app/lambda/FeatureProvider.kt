// Stand-in for an image loader's component source under its made-up name FeatureProvider: features() gives
// the chain of components it brings.
package app.lambda

import engine.EngineFeatures

fun interface FeatureProvider {
    fun features(): EngineFeatures
}
