package grill

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.grill.cache.Grill
import app.grill.cache.GrillCache

/** The grill the screen is about (GrillCache's main grill), read once per composition; null when none is paired. */
@Composable
fun currentGrill(): Grill? = remember { GrillCache.mainGrill }
