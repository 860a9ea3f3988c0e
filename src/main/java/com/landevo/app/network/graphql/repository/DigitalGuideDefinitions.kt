/*
 * Names the video and image link schema URLs that content meta-schemas refer to.
 */
package com.landevo.app.network.graphql.repository

enum class DigitalGuideDefinitions(
    val url: String,
) {
    DEFINITIONS_VIDEO("http://bigcontent.io/cms/schema/v1/core#/definitions/video-link"),
    DEFINITIONS_IMAGE("http://bigcontent.io/cms/schema/v1/core#/definitions/image-link"),
    CONTENT_TYPES_VIDEO("http://bigcontent.io/cms/schema/v1/core#/definitions/video-link"),
    CONTENT_TYPES_IMAGE("http://bigcontent.io/cms/schema/v1/core#/definitions/image-link"),
    ;

    companion object {
        /**
         * Returns the first constant in declaration order whose url equals value, or null for null
         * or unknown input. For the shared URLs that is always the DEFINITIONS_ entry.
         */
        fun fromMetaSchemaString(value: String?): DigitalGuideDefinitions? {
            return values().find {
                it.url == value
            }
        }
    }
}
