/*
 * RecyclerView holder that only wraps the item view it is given; DEFAULT_TYPE is fixed at 0.
 */
package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;


    public ContainerViewHolder(View itemView) {
        super(itemView);
    }
}
