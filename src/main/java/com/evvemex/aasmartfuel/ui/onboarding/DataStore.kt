package com.evvemex.aasmartfuel.ui.onboarding

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's Preferences DataStore: it holds the onboarding flags. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
