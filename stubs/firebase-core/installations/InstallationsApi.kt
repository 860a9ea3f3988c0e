// Stand-in for Firebase Installations' service interface (FirebaseInstallationsApi) under the name this
// package gives it: the installation id.
package installations

import com.google.android.gms.tasks.Task

interface InstallationsApi {
    fun getId(): Task<String>
}
