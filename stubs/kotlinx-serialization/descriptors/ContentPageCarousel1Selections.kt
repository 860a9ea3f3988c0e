// Stand-in for kotlinx.serialization's SerialDescriptor under the made-up name ContentPageCarousel1Selections
// (package descriptors): the shape of a serialized type; no member is called.
package descriptors

interface ContentPageCarousel1Selections
