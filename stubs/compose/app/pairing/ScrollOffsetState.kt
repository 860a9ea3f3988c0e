// Stand-in for Compose foundation's scroll offset state under its made-up name: the controller it scrolls and
// the offset scrolled so far.
package app.pairing

import scroll.ScrollController

open class ScrollOffsetState(@JvmField val controller: ScrollController, @JvmField var offset: Float)
