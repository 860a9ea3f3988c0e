// Stand-in for Okio's ResourceFileSystem (internal in Okio) under the name the files use: the class loader whose
// resources it serves, the file system that reads its directories and jars, and the root path of each.
package classpath

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

class ClasspathResources(val classLoader: ClassLoader, val fileSystem: FileSystem = FileSystem.SYSTEM) {
    companion object {
        @JvmField val ROOT: Path = "/".toPath()
    }
}
