// Stand-in for Play services' DynamiteModule.VersionPolicy under its short name c_2 (W7): t picks between the local
// and the remote module.
package W7;

import android.content.Context;

public interface c_2 {
    F2.i t(Context context, String moduleId, b_2 versions);
}
