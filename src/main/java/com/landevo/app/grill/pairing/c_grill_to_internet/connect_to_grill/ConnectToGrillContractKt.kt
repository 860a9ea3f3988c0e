/*
 * Adds unchecked casts from the base View to either sub-view. Reading one on a view that lacks
 * that sub-interface throws ClassCastException.
 */
@file:JvmName("ConnectToGrillContractKt")

package com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill

val ConnectToGrillContract.View.asConnectToGrillView: ConnectToGrillContract.ConnectToGrillView
    get() = this as ConnectToGrillContract.ConnectToGrillView

val ConnectToGrillContract.View.asAttemptAppConnectionView: ConnectToGrillContract.AttemptAppConnectionView
    get() = this as ConnectToGrillContract.AttemptAppConnectionView
