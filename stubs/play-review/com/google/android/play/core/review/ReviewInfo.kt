// Stand-in for the Play in-app review flow: the token for one review flow.
package com.google.android.play.core.review

class ReviewInfo internal constructor(val requestedAtMillis: Long)
