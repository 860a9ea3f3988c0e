// Stand-in for Material's AnimatorSetCompat under the made-up name app.ui.fab.FabBackgroundHelper uses: plays the
// animators together through the served Material class.
package app.selection;

import android.animation.Animator;
import android.animation.AnimatorSet;
import com.google.android.material.animation.AnimatorSetCompat;
import java.util.List;

public final class SelectionHelper {
    private SelectionHelper() {
    }

    @SuppressWarnings("unchecked")
    public static void playTogether(AnimatorSet set, List animators) {
        AnimatorSetCompat.playTogether(set, (List<Animator>) animators);
    }
}
