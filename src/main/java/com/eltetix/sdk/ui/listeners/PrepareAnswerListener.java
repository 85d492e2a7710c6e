package com.eltetix.sdk.ui.listeners;

import com.google.gson.JsonObject;

/**
 * Supplies the answer payload (a JSON object) whenever it is asked for one.
 */
public interface PrepareAnswerListener {

    JsonObject prepare();
}
