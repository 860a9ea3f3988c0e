/*
 * Binds the tasks of one maintenance section into list rows. The constructor loads the section's
 * tasks once, every row uses the same completed-item layout, and binding writes each task's title
 * into the row.
 */
package com.landevo.app.grill.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landevo.app.R;
import com.landevo.app.adapter.BaseItemViewHolder;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.model.grillmaintenance.GrillMaintenanceSectionTaskViewModel;
import com.landevo.app.model.grillmaintenance.GrillMaintenanceTaskViewModel;

public class GrillMaintenanceAdapter extends BaseRecyclerViewAdapter<GrillMaintenanceTaskViewModel> {

    final Context context;

    public GrillMaintenanceAdapter(final Context context, final GrillMaintenanceSectionTaskViewModel section) {
        super(context);
        this.context = context;
        addAll(section.getTasks());
    }

    @Override
    public BaseItemViewHolder<GrillMaintenanceTaskViewModel> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is ignored, so all rows share one layout. attachToRoot is false because the
        // RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_item_grill_maintenance_completed, parent, false);
        return new BaseItemViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(final BaseItemViewHolder<GrillMaintenanceTaskViewModel> holder, final int position) {
        // getItem(position) relies on position falling within the task list that the constructor
        // loaded.
        super.onBindViewHolder(holder, position);
        final GrillMaintenanceTaskViewModel item = getItem(position);
        final TextView taskTitle = holder.itemView.findViewById(R.id.grill_maintenance_item_title);
        taskTitle.setText(item.getTitle());
    }
}
