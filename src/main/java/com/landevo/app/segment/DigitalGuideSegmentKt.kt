/*
 * Supplies the shared flow type value sent with every digital-guide event.
 */
@file:JvmName("DigitalGuideSegmentKt")

package com.landevo.app.segment

const val digitalGuideFlowType = "Digital Guide"
