@file:JvmName("PartnerProperties")

package com.evvemex.aasmartfuel.models

/*
 * The partner checks of DataResponseKt as properties, for Kotlin callers.
 */

val Partner.isUber: Boolean get() = DataResponseKt.isUber(this)

val Partner.isQantas: Boolean get() = DataResponseKt.isQantas(this)

val Partner.isCarbonClick: Boolean get() = DataResponseKt.isCarbonClick(this)

val Partner.isChargeNet: Boolean get() = DataResponseKt.isChargeNet(this)

val Partner.isAlwaysOn: Boolean get() = DataResponseKt.isAlwaysOn(this)

val Partner.accountConnected: Boolean get() = DataResponseKt.getAccountConnected(this)
