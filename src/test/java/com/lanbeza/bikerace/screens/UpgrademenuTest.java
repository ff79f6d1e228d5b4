package com.lanbeza.bikerace.screens;

import static com.lanbeza.bikerace.GameHarness.ads;
import static com.lanbeza.bikerace.GameHarness.click;
import static com.lanbeza.bikerace.GameHarness.dialogs;
import static com.lanbeza.bikerace.GameHarness.labels;
import static com.lanbeza.bikerace.GameHarness.setScreen;
import static com.lanbeza.bikerace.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.lanbeza.bikerace.GameHarness;

import org.junit.Before;
import org.junit.Test;

/** J4 upgrades: the price ladder, the balance and the stored levels. */
public class UpgrademenuTest {

    private static final int SPEED = 168, TORQUE = 472, IMPACT = 1112, BUTTON_Y = 505;
    private static final String SHORT = "Sorry, you do not have enough coins.";

    @Before
    public void setUp() {
        GameHarness.start();
        Bikeselection.setBikenumber(0);
    }

    @Test
    public void anExactBalanceBuysOneLevelAndOneCoinShortChangesNothing() {
        Gamescreen.setHighScore(500);
        setScreen(new Upgrademenu());
        assertEquals(Arrays.asList("1", "500", "500"), speedLabels());

        click(SPEED, BUTTON_Y);
        assertEquals(0, Gamescreen.getHighScore());
        assertEquals(1f, Upgrademenu.getupgrade1(), 0);
        assertEquals(Arrays.asList("2", "1000", "0"), speedLabels());

        Gamescreen.setHighScore(999);
        click(SPEED, BUTTON_Y);
        assertEquals(Arrays.asList(SHORT), dialogs());
        assertEquals(999, Gamescreen.getHighScore());
        assertEquals(1f, Upgrademenu.getupgrade1(), 0);

        setScreen(new Upgrademenu());
        click(52, 35); // back
        waitFor(Bikeselection.class, 2);
    }

    @Test
    public void theFifthLevelCosts7000ForSpeedBut7500ForTorque() {
        Upgrademenu.setupgrade1(4);
        Upgrademenu.setupgrade2(4);
        Gamescreen.setHighScore(7000);
        setScreen(new Upgrademenu());

        click(SPEED, BUTTON_Y);
        assertEquals(5f, Upgrademenu.getupgrade1(), 0);
        assertEquals(0, Gamescreen.getHighScore());

        Gamescreen.setHighScore(7000);
        click(TORQUE, BUTTON_Y);
        assertEquals(Arrays.asList(SHORT), dialogs());
        assertEquals(4f, Upgrademenu.getupgrade2(), 0);
    }

    @Test
    public void levelTenShowsTheMaximumDialogAndKeepsTheCoins() {
        Upgrademenu.setupgrade4(10);
        Gamescreen.setHighScore(100000);
        setScreen(new Upgrademenu());
        assertEquals("11", labels().get(3));

        click(IMPACT, BUTTON_Y);
        assertEquals(Arrays.asList("You reached maximum level."), dialogs());
        assertEquals(100000, Gamescreen.getHighScore());
        assertEquals(10f, Upgrademenu.getupgrade4(), 0);
    }

    @Test
    public void achievementsAreSentOnShowOnlyWhenSignedIn() {
        Upgrademenu.setupgrade1(1);
        Upgrademenu.setupgrade2(1);
        Upgrademenu.setupgrade3(1);
        Upgrademenu.setupgrade4(1);
        setScreen(new Upgrademenu());
        assertFalse(ads.calls.toString().contains("unlockAchievementGPGS"));

        ads.signedIn = true;
        setScreen(new Upgrademenu());
        assertEquals(Collections.singletonList("unlockAchievementGPGS CgkIl-GSsPoNEAIQBQ"), unlocks());
    }

    /** Level badge, price and coin balance of the speed slot, as shown. */
    private static List<String> speedLabels() {
        List<String> labels = labels();
        return Arrays.asList(labels.get(0), labels.get(4), labels.get(8));
    }

    private static List<String> unlocks() {
        List<String> unlocks = new ArrayList<String>();
        for (String call : ads.calls) {
            if (call.startsWith("unlockAchievementGPGS")) {
                unlocks.add(call);
            }
        }
        assertTrue(unlocks.size() > 0);
        return unlocks;
    }
}
