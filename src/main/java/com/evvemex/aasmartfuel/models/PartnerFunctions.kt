@file:JvmName("PartnerFunctions")

package com.evvemex.aasmartfuel.models

/*
 * The partner checks of DataResponseKt for Kotlin callers that call them as plain functions.
 */

fun getAccountConnected(partner: Partner): Boolean = DataResponseKt.getAccountConnected(partner)

fun isQantas(partner: Partner): Boolean = DataResponseKt.isQantas(partner)
