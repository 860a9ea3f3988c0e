/*
 * Holds a toast's title, body, optional icon and optional button with its action.
 */
package com.landevo.app.compose.components

data class Toast(
    val title: String,
    val body: String,
    val icon: Int? = null,
    val buttonText: String = "",
    val action: () -> Unit = {}
)
