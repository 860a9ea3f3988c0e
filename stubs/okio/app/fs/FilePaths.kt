// Stand-in for okio's path and file system helpers under the made-up name FilePaths: toPath turns a string into a
// path; the file system gives a path's metadata (its last modification time).
package app.fs

import java.io.File

object FilePaths {
    @JvmStatic fun toPath(path: String): File = File(path)

    open class FileSystem {
        fun metadata(path: File): Metadata = Metadata(path.lastModified())
    }

    class Metadata(@JvmField val lastModifiedMillis: Long)
}
