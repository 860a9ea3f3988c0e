// Stand-in for an image loader's chained component list under its made-up name EngineFeatures: each link
// points at the next one (next), the last one at nothing.
package engine

open class EngineFeatures {
    @JvmField var next: Any? = null
}
