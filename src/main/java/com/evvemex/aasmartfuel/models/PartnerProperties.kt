@file:JvmName("PartnerProperties")

package com.evvemex.aasmartfuel.models

/*
 * The partner checks of DataResponseKt for Kotlin callers that read them as properties.
 */

val Partner.isUber: Boolean get() = DataResponseKt.isUber(this)

val Partner.isQantas: Boolean get() = DataResponseKt.isQantas(this)

val Partner.accountConnected: Boolean get() = DataResponseKt.getAccountConnected(this)
