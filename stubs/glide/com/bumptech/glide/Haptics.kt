// Stand-in: the app's remembered tap feedback under the top-level made-up name w (see e_2.w).
package com.bumptech.glide

import androidx.compose.runtime.Composable
import app.actions.ActionHolder

@Composable
fun w(): ActionHolder = e_2.w()
