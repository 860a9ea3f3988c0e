package com.landevo.app.util

/** The youtube video id of this link (getYoutubeVideoId), or "" when it is null or has none. */
fun String?.getYoutubeVideoId(): String = getYoutubeVideoId(this)
