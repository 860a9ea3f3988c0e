// Stand-in for Sentry (OkHttp integration): an event listener that adds nothing.
package io.sentry.okhttp

import okhttp3.EventListener

class SentryOkHttpEventListener : EventListener()
