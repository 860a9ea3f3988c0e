package com.landevo.app.util.enumeration

/**
 * Represents the different UI themes.
 */
enum class Theme {
    /**
     * Only two values, so exhaustive when expressions need both branches.
     */
    DARK, LIGHT
}
