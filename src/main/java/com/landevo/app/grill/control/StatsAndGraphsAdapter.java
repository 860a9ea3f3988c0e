/*
 * Shows a list of statistic, graph and title rows, choosing the layout and the binding code by
 * view type. Type 1 holds a title and value statistic, type 2 a date, a time and a line chart, and
 * any other type a plain title. Each item's model class must match its view type, because binding
 * casts getItem to the class for that type and a mismatch throws ClassCastException. initChart
 * restyles every chart and gives it fresh data on each bind, so a recycled chart view never keeps
 * the series of the item shown before.
 */
package com.landevo.app.grill.control;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.landevo.app.R;
import com.landevo.app.adapter.BaseItemViewHolder;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.model.GraphsViewModel;
import com.landevo.app.model.StatisticViewModel;
import com.landevo.app.model.StatsAndGraphsTitleViewModel;
import com.landevo.app.model.StatsAndGraphsViewModel;

import java.util.ArrayList;
import java.util.List;

public class StatsAndGraphsAdapter extends BaseRecyclerViewAdapter<StatsAndGraphsViewModel> {

	/**
	 * With forced spacing, this gives exactly three labels on the x axis and on the left axis: the
	 * minimum, the midpoint and the maximum.
	 */
	private static final int AXIS_LABEL_COUNT = 3;

	public StatsAndGraphsAdapter(final Context pContext) {

		super(pContext);
	}

	@Override
	public BaseItemViewHolder<StatsAndGraphsViewModel> onCreateViewHolder(final ViewGroup pParent, final int pViewType) {

		// The parent is passed so the layout params resolve, but attachToRoot is false because
		// RecyclerView adds the view itself.
		final View statsAndGraphsItemLayout =
			LayoutInflater.from(mContext).inflate(getLayoutByType(pViewType), pParent, false);

		return new BaseItemViewHolder<>(this, statsAndGraphsItemLayout);
	}

	@Override
	public void onBindViewHolder(BaseItemViewHolder<StatsAndGraphsViewModel> pHolder, int pPosition) {

		// view types: 1 = statistics, 2 = graph, anything else = title
		switch (pHolder.getItemViewType()) {
			case 1:
				TextView statisticsTitleTextView = pHolder.itemView.findViewById(R.id.statistics_title);
				TextView statisticsValueTextView = pHolder.itemView.findViewById(R.id.statistics_value);
				// This cast requires the item at this position to be a StatisticViewModel whenever
				// its view type is 1.
				StatisticViewModel statisticViewModel = (StatisticViewModel) getItem(pPosition);
				statisticsTitleTextView.setText(statisticViewModel.getTitle());
				statisticsValueTextView.setText(statisticViewModel.getValue());
				break;
			case 2:
				TextView graphDateTextView = pHolder.itemView.findViewById(R.id.graph_date);
				TextView graphTimeTextView = pHolder.itemView.findViewById(R.id.graph_time);
				LineChart chart = pHolder.itemView.findViewById(R.id.graph_chart);
				GraphsViewModel graphsViewModel = (GraphsViewModel) getItem(pPosition);
				graphDateTextView.setText(graphsViewModel.getDate());
				graphTimeTextView.setText(graphsViewModel.getTime());
				// The chart is restyled and given new data on every bind, not just when the holder
				// is created.
				initChart(chart, graphsViewModel.getChartValues());
				break;
			default:
				TextView titleTextView = pHolder.itemView.findViewById(R.id.graph_title);
				StatsAndGraphsTitleViewModel titleViewModel = (StatsAndGraphsTitleViewModel) getItem(pPosition);
				titleTextView.setText(titleViewModel.getTitle());
		}
	}

	private void initChart(LineChart pChart, List<Entry> pChartValues) {

		pChart.setBackgroundColor(Color.TRANSPARENT);
		pChart.getDescription().setEnabled(false);
		pChart.setTouchEnabled(false);
		pChart.setDrawGridBackground(false);
		pChart.setPinchZoom(false);
		pChart.getLegend().setEnabled(false);
		// The same pixel offset goes on all four sides, so axis labels are not clipped at the
		// edges.
		final float chartOffset = mContext.getResources().getDimensionPixelSize(R.dimen.stats_and_graphs_chart_offset);
		pChart.setExtraOffsets(chartOffset, chartOffset, chartOffset, chartOffset);

		XAxis xAx = pChart.getXAxis();
		// true forces the label count, so labels are evenly spaced from the axis minimum to the
		// maximum. For x values 30 to 160 they fall at 30, 95 and 160.
		xAx.setLabelCount(AXIS_LABEL_COUNT, true);
		xAx.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAx.setDrawGridLines(false);
		xAx.setDrawAxisLine(false);
		xAx.setTextColor(ContextCompat.getColor(mContext, R.color.stats_and_graphs_description_text_color));
		xAx.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.stats_and_graphs_chart_text_size));

		YAxis leftAx = pChart.getAxisLeft();
		leftAx.setLabelCount(AXIS_LABEL_COUNT, true);
		leftAx.setDrawGridLines(false);
		leftAx.setDrawAxisLine(false);
		leftAx.setTextColor(ContextCompat.getColor(mContext, R.color.stats_and_graphs_description_text_color));
		leftAx.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.stats_and_graphs_chart_text_size));
		// The cast to int truncates rather than rounds, so 289.7 is shown as "289", inside the
		// stats_and_graphs_chart_degries_mask string resource.
		leftAx.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				return mContext.getResources().getString(R.string
					.stats_and_graphs_chart_degries_mask, String.valueOf((int) value));
			}
		});

		YAxis rightAx = pChart.getAxisRight();
		// With the right axis disabled, the left axis is the only one that shows y labels.
		rightAx.setEnabled(false);

		LineDataSet set1;
		// The empty label does not matter because the legend is turned off above.
		set1 = new LineDataSet(pChartValues, "");

		set1.setDrawIcons(false);
		set1.setColor(Color.WHITE);
		set1.setLineWidth(mContext.getResources().getDimension(R.dimen.stats_and_graphs_chart_line_width));

		// Drawing no circles, no values and no icons leaves a single white line with straight
		// segments between points.
		set1.setDrawCircles(false);

		set1.setMode(LineDataSet.Mode.LINEAR);
		ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		dataSets.add(set1); // add the data sets

		// create a data object with the data sets
		LineData data = new LineData(dataSets);

		data.setDrawValues(false);

		// set data
		pChart.setData(data);
	}

	/**
	 * The cases here must stay the same as those in onBindViewHolder, because the bind code looks
	 * up views that only the matching layout contains.
	 */
	private int getLayoutByType(final int pViewType) {

		switch (pViewType) {
			case 1: {
				return R.layout.layout_stats_and_graphs_statistics;
			}
			case 2: {
				return R.layout.layout_stats_and_graphs_graph;
			}
			default: {
				return R.layout.layout_stats_and_graphs_title;
			}
		}
	}
}
