/*
 * Unlocks an OpenFeint achievement by id, but only while the network is connected and a user is
 * logged in. It loads the achievement asynchronously and, once that load succeeds, sends an unlock
 * request unless the loaded state says it is already unlocked.
 */
package com.lanverio.candicraft.screen;

import android.app.Activity;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;

public class AchievementUnlock {

	private static Activity mActivity;
	
	public void Unlock(String achievementID, final String message, Game game) {
		
		if( OpenFeint.isNetworkConnected() ) {
			if( OpenFeint.isUserLoggedIn() ) {
				// Declared final so the anonymous load callback can read its loaded unlock state.
				final Achievement CC = new Achievement(achievementID);
				CC.load(new Achievement.LoadCB() {                                                     
			
					@Override
					public void onSuccess() {
						if (!CC.isUnlocked) {
							CC.unlock(new Achievement.UnlockCB() {
				
								@Override
								public void onSuccess(boolean fromMultiUnlock) {
								}

								@Override
								public void onFailure(String exceptionMessage) {
								}
			
							});
						}
					}                                          
            });
			}
		}	}

}
