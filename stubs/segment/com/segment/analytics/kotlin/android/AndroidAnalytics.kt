// Stand-in for Segment (analytics, Android): builds a client for an app context.
package com.segment.analytics.kotlin.android

import android.content.Context
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration

fun Analytics(writeKey: String, context: Context, configs: Configuration.() -> Unit = {}): Analytics =
    Analytics(Configuration(writeKey, context.applicationContext ?: context).apply(configs))
