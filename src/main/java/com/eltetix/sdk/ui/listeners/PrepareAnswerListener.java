package com.eltetix.sdk.ui.listeners;

import answers.PreparedAnswer;

/**
 * Supplies a PreparedAnswer whenever it is asked for one.
 */
public interface PrepareAnswerListener {

    PreparedAnswer prepare();
}
