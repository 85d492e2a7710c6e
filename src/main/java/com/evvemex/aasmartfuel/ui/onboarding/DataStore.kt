package com.evvemex.aasmartfuel.ui.onboarding

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's preferences DataStore (the onboarding flags live here). */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
