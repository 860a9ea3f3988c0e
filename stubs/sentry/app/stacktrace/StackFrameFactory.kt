// Stand-in for Sentry's SentryStackTraceFactory under its made-up name StackFrameFactory: the frames of a stack
// trace, innermost last as Sentry orders them, leaving out Sentry's own frames unless they are asked for.
package app.stacktrace

open class StackFrameFactory {
    fun getStackFrames(elements: Array<StackTraceElement>?, includeSentryFrames: Boolean): List<StackTraceElement>? {
        if (elements == null || elements.isEmpty()) return null
        val frames = elements.filter { includeSentryFrames || !it.className.startsWith("io.sentry.") }
        return frames.reversed().ifEmpty { null }
    }
}
