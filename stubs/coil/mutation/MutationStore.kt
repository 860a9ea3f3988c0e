// Stand-in for an image loader's chained component list under its made-up name MutationStore: a new, empty
// head link.
package mutation

import engine.EngineFeatures

open class MutationStore : EngineFeatures()
