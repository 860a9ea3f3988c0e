package com.landevo.app.recipe

/**
 * Argument bundle keys; each must stay distinct, or values overwrite each other.
 */
private const val ARG_DESCRIPTION = "description"
private const val ARG_COOK_TIME = "recommended pellet"
private const val ARG_PREP_TIME = "prep time"
private const val ARG_THAW_TIME = "thaw time"
private const val ARG_RECOMMENDED_PELLETS = "recommended pellets"
private const val ARG_AUTHOR_DATA = "ARG_AUTHOR_DATA"
private const val ARG_YOUTUBE_DATA = "ARG_YOUTUBE_ID"
