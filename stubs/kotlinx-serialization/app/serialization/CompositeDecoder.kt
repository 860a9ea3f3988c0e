// Stand-in for kotlinx.serialization's CompositeDecoder (the decoder of a structure's elements), beside the
// app's Decoder; no member is called.
package app.serialization

interface CompositeDecoder
