// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions under its short name b_2 (W7): k the local
// version of a module, h the remote one.
package W7;

import android.content.Context;

public interface b_2 {
    int k(Context context, String moduleId);

    int h(Context context, String moduleId, boolean forceStaging);
}
