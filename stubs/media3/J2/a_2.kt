// Stand-in for Media3's AnalyticsListener.EventTime under its made-up name a_2: when an event happened.
package J2

open class a_2(@JvmField val realtimeMs: Long, @JvmField val currentPlaybackPositionMs: Long)
