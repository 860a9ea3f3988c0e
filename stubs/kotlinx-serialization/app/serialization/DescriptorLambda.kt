// Stand-in for kotlinx.serialization's merged descriptor lambdas under the name DescriptorLambda: the
// deferred descriptors of the JSON element kinds (22 JsonPrimitive, 23 JsonNull, 24 JsonLiteral,
// 25 JsonObject, others JsonArray), as JsonElement's descriptor lists them.
package app.serialization

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class DescriptorLambda(private val variant: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (variant) {
        22 -> JsonPrimitive.serializer().descriptor
        23 -> JsonNull.serializer().descriptor
        24 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        25 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
