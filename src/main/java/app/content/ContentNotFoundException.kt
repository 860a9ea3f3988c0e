package app.content

/**
 * The content behind [key] is missing, or is not of the [expectedType] asked for ([actualType] is
 * the type the server gave, or null when there was none); the caller falls back to the web page.
 */
class ContentNotFoundException(
    val key: String?,
    val expectedType: String,
    val actualType: String?,
) : Exception("Content not found for $key: expected $expectedType, got $actualType")
