// Stand-in for Media3's SeiReader under its made-up name E_2: its closed-caption track outputs (c).
package F3

import extractor.TrackOutput

open class E_2(@JvmField val c: Array<TrackOutput>)
