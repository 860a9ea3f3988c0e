// Stand-in for Sentry's IFeatureFlagBuffer under its made-up name b_2: e gives the buffered feature flags (null
// when there are none), clone a buffer of its own.
package io.sentry.featureflags

import io.sentry.protocol.h_2

interface b_2 {
    fun e(): h_2?

    fun clone(): b_2
}
