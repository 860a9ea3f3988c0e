// Stand-in for Sentry's Android outbox path supplier (SendFireAndForgetDirPath) under its made-up name q_2: a is the
// options whose cache directory holds the envelopes to send.
package io.sentry.android.core

import io.sentry.SentryOptions

class q_2(@JvmField val a: SentryOptions)
