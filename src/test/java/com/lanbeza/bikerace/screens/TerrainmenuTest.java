package com.lanbeza.bikerace.screens;

import static com.lanbeza.bikerace.GameHarness.ads;
import static com.lanbeza.bikerace.GameHarness.click;
import static com.lanbeza.bikerace.GameHarness.dialogs;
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
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanbeza.bikerace.Assets;
import com.lanbeza.bikerace.GameHarness;

import org.junit.Before;
import org.junit.Test;

/** J5 terrain selection: arrows, the lock of terrain 2 and the upgrade tables. */
public class TerrainmenuTest {

    private static final int NEXT_X = 640, NEXT_Y = 524;

    @Before
    public void setUp() {
        GameHarness.start();
        Terrainmenu.terrainnumber = 0;
    }

    @Test
    public void arrowsSwitchTerrainsAndLockedTerrainTwoAsksToUnlock() {
        setScreen(new Terrainmenu());
        click(1232, 335); // right arrow
        sleep(1500);
        assertEquals(1, Terrainmenu.terrainnumber);
        click(NEXT_X, NEXT_Y);
        assertEquals(Arrays.asList("This terrain is Locked."), dialogs());

        setScreen(new Terrainmenu());
        click(52, 335); // left arrow
        sleep(1500);
        assertEquals(0, Terrainmenu.terrainnumber);
        click(52, 35); // back
        waitFor(Bikeselection.class, 2);
    }

    @Test
    public void unlockingCosts20000CoinsAndIsRefusedBelowThat() {
        Terrainmenu.terrainnumber = 1;
        Gamescreen.setHighScore(19999);
        setScreen(new Terrainmenu());
        click(NEXT_X, NEXT_Y);
        click(605, 400); // the dialog's first button
        assertTrue(dialogs().contains("Sorry you do not have enough coins."));
        assertEquals(19999, Gamescreen.getHighScore());
        assertEquals(0, Terrainmenu.getTera2lock());

        Gamescreen.setHighScore(20000);
        ads.signedIn = true;
        setScreen(new Terrainmenu());
        click(NEXT_X, NEXT_Y);
        click(605, 400);
        assertEquals(0, Gamescreen.getHighScore());
        assertEquals(1, Terrainmenu.getTera2lock());
        assertTrue(ads.calls.contains("unlockAchievementGPGS ACHIEVEMENT_ID_PLACEHOLDER"));
    }

    @Test
    public void aClickDuringTheSlideIsIgnoredAndTheArrowsSlideATerrainUnlockedHere() {
        setScreen(new Terrainmenu());
        click(1232, 335); // right arrow, twice within the slide
        click(1232, 335);
        sleep(2500);
        assertEquals(1, Terrainmenu.terrainnumber);

        Gamescreen.setHighScore(20000);
        click(NEXT_X, NEXT_Y);
        click(605, 400); // unlock
        assertEquals(1, Terrainmenu.getTera2lock());
        sleep(800); // the dialog fades out
        click(52, 335); // left arrow
        sleep(1500);
        assertEquals(Arrays.asList(320f, -500f, -500f), terrainsX());
        click(1232, 335);
        sleep(1500);
        assertEquals(Arrays.asList(-500f, -500f, 320f), terrainsX());
    }

    /** x of the terrain 1, locked terrain 2 and unlocked terrain 2 pictures. */
    private static List<Float> terrainsX() {
        return onGl(new Callable<List<Float>>() {
            public List<Float> call() {
                List<Float> xs = new ArrayList<Float>();
                for (String picture : new String[] {"ui/tera1menu.png", "ui/tera2locked.png", "ui/tera2unlocked.png"}) {
                    Texture texture = Assets.manager.get(picture, Texture.class);
                    for (Actor actor : ((Stage) Gdx.input.getInputProcessor()).getActors()) {
                        if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                                && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture() == texture) {
                            xs.add(actor.getX());
                        }
                    }
                }
                return xs;
            }
        });
    }

    @Test
    public void upgradeLevelsSetSpeedTorqueOmegaAndImpactByTheTables() {
        showWithLevels(7, 7, 2, 5);
        assertEquals(Arrays.asList(105, 105, 9, 3), stats());
        showWithLevels(0, 6, 3, 10);
        assertEquals(Arrays.asList(40, 100, 9, 6), stats());
        showWithLevels(10, 10, 10, 1);
        assertEquals(Arrays.asList(120, 120, 2, 1), stats());
    }

    private static void showWithLevels(float speed, float torque, float control, float impact) {
        Bikeselection.up11 = speed;
        Bikeselection.up12 = torque;
        Bikeselection.up13 = control;
        Bikeselection.up14 = impact;
        setScreen(new Terrainmenu());
    }

    private static List<Integer> stats() {
        return Arrays.asList(Terrainmenu.getMotorspeed(), Terrainmenu.getTorque(), Terrainmenu.getOmega(),
                Terrainmenu.getImpact());
    }
}
