/*
 * Declares the platform services the game calls: Wi-Fi and data connectivity checks, an
 * interstitial ad call taking a Runnable, and GPGS sign-in, score, achievement and leaderboard
 * calls.
 */
package com.lanbeza.admob;

public interface AdsController {
    public boolean isWifiConnected();
    void showInterstitialAd(Runnable then);
    public boolean isDataConnected();
    public void mStart();
    void loginGPGS();
    void submitScoreGPGS(int score);
    void unlockAchievementGPGS(String achievementId);
    public void getLeaderboardGPGS();
    void getAchievementsGPGS();
    boolean getSignedInGPGS();

}
