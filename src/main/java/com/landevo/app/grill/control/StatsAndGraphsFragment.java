/*
 * Shows the stats-and-graphs screen. Once the view exists, it fills a StatsAndGraphsAdapter with a
 * fixed list built in code and shows it in a vertical RecyclerView.
 */
package com.landevo.app.grill.control;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.landevo.app.R;
import com.landevo.app.burger.supers.BaseFragment;
import com.landevo.app.model.GraphsViewModel;
import com.landevo.app.model.StatisticViewModel;
import com.landevo.app.model.StatsAndGraphsTitleViewModel;
import com.landevo.app.model.StatsAndGraphsViewModel;
import com.landevo.app.view.AppToolbar;

import java.util.ArrayList;
import java.util.List;

public class StatsAndGraphsFragment extends BaseFragment {

	protected RecyclerView mStatsAndGraphsList;

	protected AppToolbar mStatsAndGraphsToolbar;

	/**
	 * No arguments bundle is set, so the fragment needs no input to be recreated.
	 */
	public static StatsAndGraphsFragment newInstance() {
		
		final StatsAndGraphsFragment fragment = new StatsAndGraphsFragment();

		
		return fragment;
	}

	public StatsAndGraphsFragment() {

		super(R.layout.fragment_stats_and_graphs);
	}

	@Override
	public void onViewCreated(View pView, Bundle pSavedInstanceState) {

		// The super call comes first so the base class can finish its setup before the views are
		// looked up.
		super.onViewCreated(pView, pSavedInstanceState);

		final StatsAndGraphsAdapter adapter = new StatsAndGraphsAdapter(requireContext());
		// The adapter is filled before it is attached, so the first layout already shows every
		// row.
		adapter.addAll(getMockList());
		mStatsAndGraphsToolbar = pView.findViewById(R.id.stats_and_graphs_toolbar);
		mStatsAndGraphsList = pView.findViewById(R.id.stats_and_graphs_list);
		mStatsAndGraphsList.setLayoutManager(new LinearLayoutManager(getContext()));
		mStatsAndGraphsList.setAdapter(adapter);
	}

	private List<StatsAndGraphsViewModel> getMockList() {

		List<StatsAndGraphsViewModel> mock = new ArrayList<>();
		// The list mixes all three model types. Its order sets the screen order: two statistics,
		// then a title, then two graphs.
		mock.add(new StatisticViewModel("Total Run Time", "158h 11m"));
		mock.add(new StatisticViewModel("Cook Cycles", "23"));
		mock.add(new StatsAndGraphsTitleViewModel("Last 10 Cook Cycles"));
		mock.add(new GraphsViewModel("Mar 19, 2019", "Cook Time: 1h 57m", getChartMockList()));
		mock.add(new GraphsViewModel("Mar 19, 2019", "Cook Time: 1h 57m", getChartMockList()));

		return mock;
	}

	/**
	 * Ten points with x from 30 to 160 and y from 200 to 410, with x in ascending order as the
	 * line chart draws them.
	 */
	private List<Entry> getChartMockList() {

		List<Entry> mock = new ArrayList<>();
		mock.add(new Entry(30, 200));
		mock.add(new Entry(40, 250));
		mock.add(new Entry(50, 290));
		mock.add(new Entry(77, 310));
		mock.add(new Entry(90, 400));
		mock.add(new Entry(110, 410));
		mock.add(new Entry(120, 390));
		mock.add(new Entry(140, 380));
		mock.add(new Entry(150, 360));
		mock.add(new Entry(160, 340));

		return mock;
	}
}
