// Stand-in for Sentry (crash reporting): the event level enum under its short name e2.
package io.sentry

typealias e2 = SentryLevel
