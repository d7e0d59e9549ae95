package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

/** Stand-in for OpenFeint: no network and no dashboard screen; it keeps the sign-in, achievements and best scores here. */
public class Score {
	private final long mScore;

	public Score(final long pScore) {
		this.mScore = pScore;
	}

	/** Keeps the leaderboard's best score; the callback hears whether this one beat it. */
	public void submitTo(final Leaderboard pLeaderboard, final SubmitToCB pSubmitToCB) {
		final Long best = OpenFeint.sBestScores.get(pLeaderboard.resourceID);
		final boolean newHighScore = best == null || this.mScore > best;
		if (newHighScore) {
			OpenFeint.sBestScores.put(pLeaderboard.resourceID, this.mScore);
		}
		pSubmitToCB.onSuccess(newHighScore);
	}

	public abstract static class SubmitToCB {
		public abstract void onSuccess(boolean pNewHighScore);

		public abstract void onFailure(String pExceptionMessage);
	}
}
