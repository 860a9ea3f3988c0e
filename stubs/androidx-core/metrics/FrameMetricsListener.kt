// Stand-in for AndroidX Core's FrameMetricsAggregator listener under the made-up name FrameMetricsListener:
// it would add each frame's durations to the aggregator's buckets; no frames are drawn here, so it adds none.
package metrics

class FrameMetricsListener(@JvmField val aggregator: Any)
