/*
 * Lists the build flavors, each paired with its lowercase key.
 */
package com.landevo.app.util

enum class BuildFlavor(val key: String) {
    DEV("dev"),
    STAGE("stage"),
    PROD("prod"),
    WOODRIDGE("woodridge"),
}
