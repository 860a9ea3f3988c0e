// Stand-in for Firebase Installations (FirebaseInstallations) under the name this package gives it: one
// random installation id for the life of the process.
package installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class Installations : InstallationsApi {
    private val id: String = UUID.randomUUID().toString()

    override fun getId(): Task<String> = Tasks.forResult(id)
}
