package com.landevo.app.util

/** The image size presets of the content queries, which stand in com.landevo.app.burger.pandora. */
typealias ImageSizePreset = com.landevo.app.burger.pandora.ImageSizePreset
