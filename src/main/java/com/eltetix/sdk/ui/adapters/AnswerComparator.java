/*
 * Orders Answer objects using one of two adapter comparisons chosen by a code: 0 uses the image
 * list ordering, and any other value uses the rank ordering.
 */
package com.eltetix.sdk.ui.adapters;

import com.eltetix.sdk.model.Answer;

import java.util.Comparator;

public final class AnswerComparator implements Comparator {
	// Selects which adapter's ordering is used.
	public final int action;

	public AnswerComparator (int action) {
		this.action = action;
	}

	@Override
	public final int compare (Object first, Object second) {
		switch (action) {
			case 0:
				return ImageListAdapter.compareAnswers((Answer) first, (Answer) second);
			default:
				return RankAdapter.compareByRank((Answer) first, (Answer) second);
		} 
	}
}
