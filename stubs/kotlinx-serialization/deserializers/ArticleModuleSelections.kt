// Stand-in for kotlinx.serialization's DeserializationStrategy under the made-up name ArticleModuleSelections
// (package deserializers): deserialize reads one value from a decoder.
package deserializers

interface ArticleModuleSelections {
    fun deserialize(decoder: app.serialization.Decoder): Any?
}
