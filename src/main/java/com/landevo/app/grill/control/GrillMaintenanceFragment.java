/*
 * Shows a grill's maintenance to-do list. onViewCreated pads the root below the status bar, looks
 * up the views, sets up the list and shows any grill title passed in the arguments. It then feeds
 * the built-in sample model to updateData, which turns each section into an adapter and attaches
 * only the to-do section to the list.
 */
package com.landevo.app.grill.control;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.adapter.decoration.ColoredDividerDecoration;
import com.landevo.app.burger.supers.BaseFragment;
import com.landevo.app.model.grillmaintenance.GrillMaintenanceSectionTaskViewModel;
import com.landevo.app.model.grillmaintenance.GrillMaintenanceTaskViewModel;
import com.landevo.app.model.grillmaintenance.GrillMaintenanceViewModel;

import java.util.ArrayList;
import java.util.List;

public class GrillMaintenanceFragment extends BaseFragment {

    public static final String TAG = GrillMaintenanceFragment.class.getName();

    public static final String EXTRA_GRILL_TITLE = "EXTRA_GRILL_TITLE";

    protected NestedScrollView mGrillMaintenanceScroll;
    protected TextView mGrillMaintenanceGrillTitle;
    protected RecyclerView mGrillMaintenanceToDoList;

    public GrillMaintenanceFragment() {
        super(R.layout.fragment_grill_maintenance);
    }

    // Pads the content below the translucent status bar
    void offsetContainerViewForTransparency(final View contentView) {
        // getIdentifier returns 0 when the dimen is not found, so the padding falls back to 0. The
        // height is added to the existing top padding (16px plus a 63px bar gives 79px), so
        // calling this twice on the same view pads it twice.
        final int statusBarResId = requireContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        final int statusBarHeight = statusBarResId > 0 ? requireContext().getResources().getDimensionPixelSize(statusBarResId) : 0;
        contentView.setPaddingRelative(contentView.getPaddingStart(), contentView.getPaddingTop() + statusBarHeight, contentView.getPaddingEnd(), contentView.getPaddingBottom());
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetContainerViewForTransparency(view);
        mGrillMaintenanceScroll = view.findViewById(R.id.grill_maintenance_scroll);
        mGrillMaintenanceGrillTitle = view.findViewById(R.id.grill_maintenance_grill_title);
        mGrillMaintenanceToDoList = view.findViewById(R.id.grill_maintenance_to_do_list);
        initRecyclerView(mGrillMaintenanceToDoList);
        // A missing or empty title leaves the text the layout already shows.
        if (getArguments() != null) {
            final String grillTitle = getArguments().getString(EXTRA_GRILL_TITLE);
            if (!TextUtils.isEmpty(grillTitle)) {
                mGrillMaintenanceGrillTitle.setText(grillTitle);
            }
        }
        // The list always comes from getMockData here; nothing read from the arguments changes it.
        updateData(getMockData());
    }

    public void updateData(final GrillMaintenanceViewModel viewModel) {
        final List<GrillMaintenanceSectionTaskViewModel> sections = viewModel.getSections();
        for (int i = 0; i < sections.size(); i++) {
            final GrillMaintenanceSectionTaskViewModel section = sections.get(i);
            // An adapter is built for every section, but only type 0 is attached to a list. If
            // several sections have type 0, the last one replaces the earlier ones.
            final GrillMaintenanceAdapter adapter = new GrillMaintenanceAdapter(requireContext(), section);
            switch (section.getType()) {
                // To-do section
                case 0: {
                    mGrillMaintenanceToDoList.setAdapter(adapter);
                    break;
                }
            }
        }
    }

    private void initRecyclerView(final RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.addItemDecoration(ColoredDividerDecoration.vertical(requireContext()));
    }

    private GrillMaintenanceViewModel getMockData() {
        // Three tasks with ids 1 to 3 go into a single type-0 section, so the to-do list shows
        // three rows. The other model fields are not read, because updateData reads only
        // getSections.
        final List<GrillMaintenanceTaskViewModel> taskMocksToDo = new ArrayList<>();
        taskMocksToDo.add(new GrillMaintenanceTaskViewModel("1", getString(R.string.grill_clean_grease)));
        taskMocksToDo.add(new GrillMaintenanceTaskViewModel("2", getString(R.string.grill_clean_inside)));
        taskMocksToDo.add(new GrillMaintenanceTaskViewModel("3", getString(R.string.grill_clean_outside)));

        final List<GrillMaintenanceSectionTaskViewModel> sections = new ArrayList<>();
        sections.add(new GrillMaintenanceSectionTaskViewModel(0, taskMocksToDo));

        return new GrillMaintenanceViewModel("2353253", "Garrerix Timberline 850", "1,208 hrs", "At 1,500 hrs", sections);
    }

}
