/*
 * Loads font resources and groups them into four FontFamily values: knockoutFamily,
 * knockoutFeatherWeightFamily, spFamily and robotoFamily. Text styles can then refer to a whole
 * family instead of a single file.
 */
package com.landevo.app.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.landevo.app.R

/**
 * Each Font here is built from a resource id alone, so it keeps the library's default weight and
 * style.
 */
val knockout47 = Font(R.font.knockout_htf47)
val knockout70 = Font(R.font.knockout_htf70)
val knockout71 = Font(R.font.knockout_htf71)

val knockoutFamily = FontFamily(
    knockout47,
    knockout70,
    knockout71,
)

val knockoutFeatherWeight = Font(R.font.knockout_48_featherweight)
val knockoutFullFeatherWeight = Font(R.font.knockout_htf68_fullfeatherwt)
val knockoutBanterWeight = Font(R.font.knockout_htf47_bantamweight)

val knockoutFeatherWeightFamily = FontFamily(
    knockoutFeatherWeight,
    knockoutFullFeatherWeight,
    knockoutBanterWeight,
)


val spLight = Font(R.font.sf_pro_text_light)
val spRegular = Font(R.font.sf_pro_text_regular)
val spMedium = Font(R.font.sf_pro_text_medium)
val spBold = Font(R.font.sf_pro_text_bold)

val spFamily = FontFamily(
    spLight,
    spRegular,
    spMedium,
    spBold,

    )

val roboto = Font(R.font.roboto_regular)
val robotoBold = Font(R.font.roboto_bold)
/**
 * The Roboto family pairs the regular and bold files.
 */
val robotoFamily = FontFamily(
    roboto,
    robotoBold,
)
