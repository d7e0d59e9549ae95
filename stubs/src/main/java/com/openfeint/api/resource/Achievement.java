package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

/** Stand-in for OpenFeint: no network and no dashboard screen; it keeps the sign-in, achievements and best scores here. */
public class Achievement {
	public final String resourceID;
	public boolean isUnlocked;

	public Achievement(final String pResourceID) {
		this.resourceID = pResourceID;
	}

	public void load(final LoadCB pLoadCB) {
		this.isUnlocked = OpenFeint.sUnlockedAchievements.contains(this.resourceID);
		pLoadCB.onSuccess();
	}

	public void unlock(final UnlockCB pUnlockCB) {
		OpenFeint.sUnlockedAchievements.add(this.resourceID);
		this.isUnlocked = true;
		pUnlockCB.onSuccess(false);
	}

	public abstract static class LoadCB {
		public abstract void onSuccess();

		public void onFailure(final String pExceptionMessage) {
		}
	}

	public abstract static class UnlockCB {
		public abstract void onSuccess(boolean pFromMultiUnlock);

		public abstract void onFailure(String pExceptionMessage);
	}
}
