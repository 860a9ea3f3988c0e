// Stand-in for Google Play services Tasks: OnCompleteListener under its short name c_2, with its callback z.
package l8;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface c_2 extends OnCompleteListener<Object> {
    void z(h_2 task);

    @Override
    default void onComplete(Task<Object> task) { z(task); }
}
