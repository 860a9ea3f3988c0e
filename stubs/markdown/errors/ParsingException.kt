// Stand-in for intellij-markdown's MarkdownParsingException under the made-up name ParsingException.
package errors

class ParsingException(message: String) : RuntimeException(message)
