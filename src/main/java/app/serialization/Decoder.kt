/*
 * Declares the primitive, string, inline and structure reads a format must supply;
 * decodeSerializableValue by default hands this decoder to the given deserializer, which pulls its
 * own values through these reads.
 */
package app.serialization

import descriptors.ContentPageCarousel1Selections
import deserializers.ArticleModuleSelections

interface Decoder {
  fun decodeBoolean(): Boolean

  fun decodeByte(): Byte

  fun decodeShort(): Short

  fun decodeInt(): Int

  fun decodeLong(): Long

  fun decodeFloat(): Float

  fun decodeDouble(): Double

  fun decodeChar(): Char

  fun decodeString(): String

  fun decodeInline(descriptor: ContentPageCarousel1Selections): Decoder

  fun decodeNotNullMark(): Boolean

  fun decodeSerializableValue(deserializer: ArticleModuleSelections): Any? =
    deserializer.deserialize(this)

  fun beginStructure(descriptor: ContentPageCarousel1Selections): CompositeDecoder
}
