package com.lanbeza.bikerace.screens;

import static com.lanbeza.bikerace.GameHarness.click;
import static com.lanbeza.bikerace.GameHarness.dialogs;
import static com.lanbeza.bikerace.GameHarness.labels;
import static com.lanbeza.bikerace.GameHarness.setScreen;
import static com.lanbeza.bikerace.GameHarness.sleep;
import static com.lanbeza.bikerace.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import com.lanbeza.bikerace.GameHarness;

import org.junit.Before;
import org.junit.Test;

/** J3 bike selection. */
public class BikeselectionTest {

    private static final int RIGHT_X = 670, LEFT_X = 64, ARROW_Y = 335;
    private static final int UPGRADE_X = 432, NEXT_X = 848, BUTTON_Y = 564;

    @Before
    public void setUp() {
        GameHarness.start();
        Gamescreen.setHighScore(1234);
        setScreen(new Bikeselection());
    }

    @Test
    public void arrowsSwitchAndStoreTheBikeAndOnlyTheFirstBikeGoesOn() {
        assertTrue(labels().contains("1234"));

        click(RIGHT_X, ARROW_Y);
        sleep(1500);
        assertEquals(1, Bikeselection.getBikenumber());
        click(NEXT_X, BUTTON_Y);
        assertEquals(Arrays.asList("Coming Soon"), dialogs());
        click(640, 392); // its button closes it
        sleep(800);

        click(LEFT_X, ARROW_Y);
        sleep(1500);
        assertEquals(0, Bikeselection.getBikenumber());
        click(UPGRADE_X, BUTTON_Y);
        waitFor(Upgrademenu.class, 2);

        setScreen(new Bikeselection());
        click(NEXT_X, BUTTON_Y);
        waitFor(Terrainmenu.class, 2);

        setScreen(new Bikeselection());
        click(52, 35); // back
        waitFor(MainMenu.class, 2);
    }

    @Test
    public void theStoredChoiceIsReadBackWhenTheScreenOpensAgain() {
        click(RIGHT_X, ARROW_Y);
        sleep(1500);

        setScreen(new Bikeselection());
        click(UPGRADE_X, BUTTON_Y);
        assertEquals(Arrays.asList("Coming Soon"), dialogs());
        assertTrue(GameHarness.screen() instanceof Bikeselection);
    }
}
