/*
 * Exercises the options screen with a balance of 4321 and an all-time count of 777. The balance
 * must appear as a label, and the leaderboard and achievements buttons must reach the recording
 * controller. The market button must open a Coming Soon dialog, and credits must lead to Credits
 * and back through optionscreen to MainMenu.
 */
package com.lanbeza.bikerace.screens;

import static com.lanbeza.bikerace.GameHarness.ads;
import static com.lanbeza.bikerace.GameHarness.click;
import static com.lanbeza.bikerace.GameHarness.dialogs;
import static com.lanbeza.bikerace.GameHarness.labels;
import static com.lanbeza.bikerace.GameHarness.setScreen;
import static com.lanbeza.bikerace.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import com.lanbeza.bikerace.GameHarness;

import org.junit.Before;
import org.junit.Test;

/** J8 options and J9 credits. */
public class OptionscreenTest {

    /**
     * Button centres in window pixels with y from the top; all share x 640.
     */
    private static final int X = 640, LEADERBOARD = 180, ACHIEVEMENTS = 280, CREDITS = 370, MARKET = 470;

    @Before
    public void setUp() {
        GameHarness.start();
        Gamescreen.setHighScore(4321);
        Gamescreen.setcoinalltime(777);
        setScreen(new optionscreen());
    }

    @Test
    public void buttonsReachTheServicesTheMarketDialogAndCreditsAndBack() {
        assertTrue(labels().contains("4321"));

        click(X, ACHIEVEMENTS);
        assertEquals(Arrays.asList("getAchievementsGPGS"), ads.calls);
        click(X, MARKET);
        assertEquals(Arrays.asList("Coming Soon"), dialogs());

        setScreen(new optionscreen());
        click(X, CREDITS);
        waitFor(Credits.class, 2);
        click(52, 35); // back
        waitFor(optionscreen.class, 2);
        click(52, 35);
        waitFor(MainMenu.class, 2);
    }

    @Test
    public void theLeaderboardGetsTheAllTimeCoinsOnlyWhenSignedIn() {
        click(X, LEADERBOARD);
        assertEquals(Arrays.asList("getLeaderboardGPGS"), ads.calls);

        ads.calls.clear();
        ads.signedIn = true;
        click(X, LEADERBOARD);
        // When signed in, the all-time count 777 is submitted, not the balance 4321, and it comes
        // before the leaderboard opens.
        assertEquals(Arrays.asList("submitScoreGPGS 777", "getLeaderboardGPGS"), ads.calls);
    }
}
