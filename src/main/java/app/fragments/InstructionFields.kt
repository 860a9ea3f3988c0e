/*
 * Declares the list for one instruction step, with hardware nested several levels deep down to
 * part images. The top-level entries are __typename, description, media, squareMedia, hardware,
 * tip and title. hardware repeats title and tip inside itself, then adds parts, wrapped in e_2.a,
 * each holding a count and a part. A part carries identifier, toolName and an image entry of
 * imageType. That image entry holds altTag and an inner image entry, which reuses
 * ServiceEndpointFields.fields under "Assets" just as the top-level media does.
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ContentTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the Instruction fragment.
 * Fields:
 *  description
 *  requiredMedia
 *  squareMedia
 *  hardware
 *  tip
 *  title
 */
object InstructionFields {
    /**
     * description and media are the only entries in these files whose third argument is a string
     * instead of null: "instructionDescription" and "requiredMedia". The doc comment lists
     * requiredMedia rather than media, and it does not list instructionDescription. squareMedia
     * wraps BOOLEAN_SCALAR in e_2.b. The top-level tip and title are separate from the same-named
     * entries inside hardware, so changing one pair leaves the other as it is. Inside hardware,
     * only title is wrapped in e_2.b.
     */
    val fields: List<k> = listOf(
        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("description", e_2.b(SchemaTypes.stringType), "instructionDescription", emptyList(), emptyList(), emptyList()),
        k(
            "media",
            e_2.b(ContentTypes.ASSETS),
            "requiredMedia",
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("Assets", listOf("Assets"), ServiceEndpointFields.fields),
            )
        ),
        k("squareMedia", e_2.b(DeviceTypes.BOOLEAN_SCALAR), null, emptyList(), emptyList(), emptyList()),
        k(
            "hardware",
            DeviceTypes.RENDAREN_HARDWARE,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("title", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                k("tip", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k(
                    "parts",
                    e_2.a(DeviceTypes.WELNEVIA_GUIDE_PART_WRAPPER),
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k("count", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList()),
                        k(
                            "part",
                            DeviceTypes.WELNEVIA_GUIDE_PART,
                            null,
                            emptyList(),
                            emptyList(),
                            listOf(
                                k("identifier", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                                k(
                                    "image",
                                    SchemaTypes.imageType,
                                    null,
                                    emptyList(),
                                    emptyList(),
                                    listOf(
                                        k("altTag", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                                        k(
                                            "image",
                                            ContentTypes.ASSETS,
                                            null,
                                            emptyList(),
                                            emptyList(),
                                            listOf(
                                                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                                                l("Assets", listOf("Assets"), ServiceEndpointFields.fields),
                                            )
                                        )
                                    )
                                ),
                                k("toolName", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                            )
                        )
                    )
                )
            ),
        ),
        k("tip", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("title", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
    )
}
