/*
 * Drives the bike selection screen through real clicks at window pixels. The arrows slide between
 * bike 0 and bike 1 and store the choice. Upgrade and next lead on only for bike 0, and back
 * returns to the main menu. Each test starts from cleared preferences with the balance set to
 * 1234, which the screen must show as a label. The sleeps let each slide finish before the next
 * click or check.
 */
package com.lanbeza.bikerace.screens;

import static com.lanbeza.bikerace.GameHarness.click;
import static com.lanbeza.bikerace.GameHarness.dialogs;
import static com.lanbeza.bikerace.GameHarness.labels;
import static com.lanbeza.bikerace.GameHarness.onGl;
import static com.lanbeza.bikerace.GameHarness.setScreen;
import static com.lanbeza.bikerace.GameHarness.sleep;
import static com.lanbeza.bikerace.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.lanbeza.bikerace.GameHarness;

import org.junit.Before;
import org.junit.Test;

/** J3 bike selection. */
public class BikeselectionTest {

    /**
     * Window pixels with y counted from the top, as GameHarness.click expects; they assume the
     * 1280x720 window.
     */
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
        // 1.5 seconds lets the slide finish. A click during the slide is ignored, as the third
        // test checks.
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

        // A fresh screen must read bike 1 back from preferences, so upgrade shows Coming Soon
        // instead of opening Upgrademenu.
        setScreen(new Bikeselection());
        click(UPGRADE_X, BUTTON_Y);
        assertEquals(Arrays.asList("Coming Soon"), dialogs());
        assertTrue(GameHarness.screen() instanceof Bikeselection);
    }

    @Test
    public void theStatBarsShowTheChosenBikeAndAClickDuringTheSlideIsIgnored() {
        assertEquals(Arrays.asList(1f, 1f, 1f, 1f), barValues());

        click(RIGHT_X, ARROW_Y);
        // This second click lands while the first slide is still running and must be ignored, so
        // the bike ends on 1.
        click(RIGHT_X, ARROW_Y);
        sleep(2500);
        assertEquals(1, Bikeselection.getBikenumber());
        assertEquals(Arrays.asList(2f, 2f, 2f, 2f), barValues());

        click(LEFT_X, ARROW_Y);
        sleep(1500);
        assertEquals(0, Bikeselection.getBikenumber());
        assertEquals(Arrays.asList(1f, 1f, 1f, 1f), barValues());
    }

    /**
     * Values of every ProgressBar on the stage, in actor order; the tests expect exactly four.
     */
    private static List<Float> barValues() {
        return onGl(new Callable<List<Float>>() {
            public List<Float> call() {
                List<Float> values = new ArrayList<Float>();
                for (Actor actor : ((Stage) Gdx.input.getInputProcessor()).getActors()) {
                    if (actor instanceof ProgressBar) {
                        values.add(((ProgressBar) actor).getValue());
                    }
                }
                return values;
            }
        });
    }
}
