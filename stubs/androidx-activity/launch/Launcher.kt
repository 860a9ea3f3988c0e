// Stand-in name: androidx.activity's ActivityResultLauncher under the name the files give it.
package launch

abstract class Launcher<I> : androidx.activity.result.ActivityResultLauncher<I>()
