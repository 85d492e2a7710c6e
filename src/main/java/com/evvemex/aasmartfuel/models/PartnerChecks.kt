@file:JvmName("PartnerChecks")

package com.evvemex.aasmartfuel.models

/*
 * The partner checks of DataResponseKt for Kotlin callers, as extension functions; the same checks
 * as properties are in PartnerProperties.kt.
 */

fun Partner.isUber(): Boolean = DataResponseKt.isUber(this)

fun Partner.isQantas(): Boolean = DataResponseKt.isQantas(this)

fun Partner.isCarbonClick(): Boolean = DataResponseKt.isCarbonClick(this)

fun Partner.isChargeNet(): Boolean = DataResponseKt.isChargeNet(this)

fun Partner.isAlwaysOn(): Boolean = DataResponseKt.isAlwaysOn(this)
