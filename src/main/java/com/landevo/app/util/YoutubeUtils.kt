package com.landevo.app.util

import java.util.regex.Pattern

/**
 * The 11-character video id in a youtu.be/ or youtube.com link (the pattern FullScreenVideoActivity
 * reads links with), or "" when url is null or has none.
 */
fun getYoutubeVideoId(url: String?): String {
    if (url == null) return ""
    val videoIdRegex =
        "https?://(?:[0-9A-Z-]+\\.)?(?:youtu\\.be/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|</a>))[?=&+%\\w]*"
    val matcher = Pattern.compile(videoIdRegex, Pattern.CASE_INSENSITIVE).matcher(url)
    return if (matcher.find()) matcher.group(1) ?: "" else ""
}
