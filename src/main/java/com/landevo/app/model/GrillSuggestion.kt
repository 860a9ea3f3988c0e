package com.landevo.app.model

import com.landevo.app.adapter.RecyclerViewModel

/**
 * One suggested grill nickname, shown as a row the user can tap to fill in the name field.
 */
data class GrillSuggestion(val name: String) : RecyclerViewModel
