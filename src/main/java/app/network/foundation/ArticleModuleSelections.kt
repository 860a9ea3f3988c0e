package app.network.foundation

import java.io.IOException

/** The Foundation API host could not be reached; cause holds the lookup failure. */
class ArticleModuleSelections(message: String, cause: Throwable) : IOException(message, cause)
