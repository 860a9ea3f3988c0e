package com.landevo.app.util

import java.util.regex.Pattern

/** Reads the video id out of a YouTube link (youtu.be/ID, youtube.com/watch?v=ID, /embed/ID ...). */
object MediaUrlResolver {
    private val videoIdPattern = Pattern.compile(
        "https?://(?:[0-9A-Z-]+\\.)?(?:youtu\\.be/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)[?=&+%\\w]*",
        Pattern.CASE_INSENSITIVE
    )

    /** The 11-character video id, or "" when the link is null or names no YouTube video. */
    @JvmStatic
    fun resolve(url: String?): String {
        if (url == null) return ""
        val matcher = videoIdPattern.matcher(url)
        return if (matcher.find()) matcher.group(1) ?: "" else ""
    }
}
