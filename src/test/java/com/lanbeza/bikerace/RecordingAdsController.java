/*
 * Records each call as its method name, with the argument appended where there is one, and reports
 * Wi-Fi and data as connected. showInterstitialAd runs its callback at once, so code after an ad
 * continues in the same frame. loginGPGS sets signedIn, which getSignedInGPGS returns without
 * recording itself.
 */
package com.lanbeza.bikerace;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.lanbeza.admob.AdsController;

/** Test double: records every call the game makes; signing in lasts until reset. */
public class RecordingAdsController implements AdsController {

    public final List<String> calls = new CopyOnWriteArrayList<String>();
    public volatile boolean signedIn;

    public boolean isWifiConnected() { calls.add("isWifiConnected"); return true; }
    public void showInterstitialAd(Runnable then) { calls.add("showInterstitialAd"); then.run(); }
    public boolean isDataConnected() { calls.add("isDataConnected"); return true; }
    public void mStart() { calls.add("mStart"); }
    public void loginGPGS() { calls.add("loginGPGS"); signedIn = true; }
    public void submitScoreGPGS(int score) { calls.add("submitScoreGPGS " + score); }
    public void unlockAchievementGPGS(String achievementId) { calls.add("unlockAchievementGPGS " + achievementId); }
    public void getLeaderboardGPGS() { calls.add("getLeaderboardGPGS"); }
    public void getAchievementsGPGS() { calls.add("getAchievementsGPGS"); }
    public boolean getSignedInGPGS() { return signedIn; }
}
