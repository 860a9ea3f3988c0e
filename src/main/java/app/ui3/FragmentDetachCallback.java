package app.ui3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.D_2;
import androidx.fragment.app.FragmentManager$FragmentLifecycleCallbacks;
import androidx.fragment.app.J_2;
import androidx.fragment.app.Q_2;
import androidx.fragment.app.d0_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches one fragment. After the first matching view it unregisters itself, so later views of
 * that fragment are not handed to the container again.
 */
public final class FragmentDetachCallback extends FragmentManager$FragmentLifecycleCallbacks {
    public final Ua.b_2 owner;
    public final D_2 fragment;
    public final FrameLayout container;

    public FragmentDetachCallback(Ua.b_2 owner, D_2 fragment, FrameLayout container) {
        this.owner = owner;
        this.fragment = fragment;
        this.container = container;
    }

    // For the watched fragment only: removes this callback from the manager, then attaches the view to the container.
    @Override
    public final void j(d0_2 fm, D_2 f, View v) {
        if (f != fragment) {
            return;
        }
        J_2 manager = fm.o;
        // The size is read and the item is removed by index under the list's own lock, so the
        // removed index is the one just matched, provided other writers lock the same list.
        synchronized ((CopyOnWriteArrayList) manager.b) {
            int N = ((CopyOnWriteArrayList) manager.b).size();
            for (int i = 0; i < N; i += 1) {
                Q_2 item = (Q_2) ((CopyOnWriteArrayList) manager.b).get(i);
                // Matched by identity. Only the first entry wrapping this callback is removed.
                if (item.a == this) {
                    ((CopyOnWriteArrayList) manager.b).remove(i);
                    break;
                }
            }
        }
        Ua.b_2.a(v, container);
    }
}
