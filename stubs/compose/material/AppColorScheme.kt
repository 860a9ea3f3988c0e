// Stand-in for Jetpack Compose material3's ColorScheme under the made-up name AppColorScheme (a plain renderer):
// only the content colour the files read, packed; ThemeLocals.colorScheme is its composition local.
package material

class AppColorScheme(@JvmField val contentColor: Long = 0xFFFFFFFFL shl 32)
