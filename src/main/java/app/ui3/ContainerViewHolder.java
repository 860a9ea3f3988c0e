package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.u0_2;

/**
 * Only wraps the given item view and adds no state of its own.
 */
public final class ContainerViewHolder extends u0_2 {

    public static final int DEFAULT_TYPE = 0;


    public ContainerViewHolder(View itemView) {
        super(itemView);
    }
}
