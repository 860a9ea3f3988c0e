// Stand-in for Sentry (crash reporting): SentryOptions under its made-up name E2_2.
package io.sentry

typealias E2_2 = SentryOptions
