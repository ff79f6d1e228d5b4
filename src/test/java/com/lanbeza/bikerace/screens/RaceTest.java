package com.lanbeza.bikerace.screens;

import static com.lanbeza.bikerace.GameHarness.ads;
import static com.lanbeza.bikerace.GameHarness.click;
import static com.lanbeza.bikerace.GameHarness.clickDialogButton;
import static com.lanbeza.bikerace.GameHarness.dialogs;
import static com.lanbeza.bikerace.GameHarness.onGl;
import static com.lanbeza.bikerace.GameHarness.screen;
import static com.lanbeza.bikerace.GameHarness.setScreen;
import static com.lanbeza.bikerace.GameHarness.touch;
import static com.lanbeza.bikerace.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import com.badlogic.gdx.Screen;
import com.lanbeza.bikerace.GameHarness;
import com.lanbeza.bikerace.entites.Car;

import org.junit.Before;
import org.junit.Test;

/** J6, J7 and J10: the races, driven by rendering the real screens at a fixed delta. */
public class RaceTest {

    private static final int ACC_X = 1200, BRAKE_X = 144, PEDAL_Y = 660;

    @Before
    public void setUp() {
        GameHarness.start();
        Bikeselection.up11 = Bikeselection.up12 = Bikeselection.up13 = Bikeselection.up14 = 0;
        Terrainmenu.terrainnumber = 0;
        setScreen(new Terrainmenu()); // no upgrades: speed 40, torque 40, omega 12, impact 1
    }

    @Test
    public void terrainOneIsRiddenToTheFinishCollectingCoinsAndPaysTheRewardOnce() {
        click(640, 524); // Next
        waitFor(Gamescreen.class, 2);
        rideToTheFinish();
        assertTrue(dialogs().contains("Congratulations Level Cleared."));
        int coins = Gamescreen.getHighScore();
        assertTrue(coins >= 300);
        assertEquals(coins, Gamescreen.getcoinalltime());
        assertTrue(Gamescreen.getHighDistance() == 1000);

        clickDialogButton(0);
        waitFor(Bikeselection.class, 2);
        assertEquals(coins + 2500, Gamescreen.getHighScore());
        assertEquals(coins + 2500, Gamescreen.getcoinalltime());
    }

    @Test
    public void terrainTwoIsRiddenToTheFinishAndPays5000() {
        Terrainmenu.setTera2lock(1);
        Terrainmenu.terrainnumber = 1;
        setScreen(new Terrainmenu());
        click(640, 524); // Next
        waitFor(Gamescreen2.class, 2);
        rideToTheFinish();
        int coins = Gamescreen.getHighScore();
        assertTrue(coins >= 300);

        clickDialogButton(0);
        waitFor(Bikeselection.class, 2);
        assertEquals(coins + 5000, Gamescreen.getHighScore());
    }

    @Test
    public void theDebugScreenLoadsTheCoinsOfTileTwoTwiceAndRuns() {
        setScreen(new Gamescreentest());
        render(60);
        Car car = ((Gamescreentest) screen()).getCar();
        assertEquals(5 + 2 * 66, car.getChassis().getWorld().getBodyCount());
        touch(ACC_X, PEDAL_Y, true);
        assertTrue(car.getLeftAxis().isMotorEnabled());
        touch(ACC_X, PEDAL_Y, false);
        assertFalse(car.getLeftAxis().isMotorEnabled());
    }

    @Test
    public void aCoinAddsTenToTheBalanceAndToTheAllTimeCount() {
        Gamescreen.setHighScore(100);
        Gamescreen.setcoinalltime(7);
        click(640, 524);
        waitFor(Gamescreen.class, 2);
        touch(ACC_X, PEDAL_Y, true);
        for (int i = 0; i < 100 && Gamescreen.getHighScore() == 100; i++) {
            render(5);
        }
        assertEquals(110, Gamescreen.getHighScore());
        assertEquals(17, Gamescreen.getcoinalltime());
    }

    @Test
    public void pedalsSwitchTheMotorOnWhilePressedAndTheBrakeTurnsTheOtherWay() {
        click(640, 524);
        waitFor(Gamescreen.class, 2);
        Car car = ((Gamescreen) screen()).getCar();
        touch(ACC_X, PEDAL_Y, true);
        assertTrue(car.getLeftAxis().isMotorEnabled());
        assertEquals(-40f, car.getLeftAxis().getMotorSpeed(), 0);
        touch(ACC_X, PEDAL_Y, false);
        assertFalse(car.getLeftAxis().isMotorEnabled());

        touch(BRAKE_X, PEDAL_Y, true);
        assertTrue(car.getLeftAxis().isMotorEnabled());
        assertEquals(40f, car.getLeftAxis().getMotorSpeed(), 0);
        touch(BRAKE_X, PEDAL_Y, false);
        assertFalse(car.getLeftAxis().isMotorEnabled());
    }

    @Test
    public void damageReachingTheImpactLimitEndsTheRunWithAnAd() {
        click(640, 524);
        waitFor(Gamescreen.class, 2);
        Gamescreen race = (Gamescreen) screen();
        render(30);
        assertEquals(0, dialogs().size());

        race.barv = Terrainmenu.getImpact();
        render(1);
        assertTrue(dialogs().contains("GAMEOVER"));
        assertTrue(ads.calls.contains("showInterstitialAd"));
        assertFalse(race.getCar().getLeftAxis().isMotorEnabled());

        clickDialogButton(0); // retry
        waitFor(Gamescreen.class, 2);
        assertTrue(screen() != race);
    }

    /** Holds the right pedal and renders until the chassis is past x = 1000. */
    private static void rideToTheFinish() {
        Screen race = screen();
        touch(ACC_X, PEDAL_Y, true);
        for (int i = 0; i < 40 && chassisX(race) <= 1000; i++) {
            render(100);
        }
        assertTrue(chassisX(race) > 1000);
        render(2);
    }

    private static float chassisX(final Screen race) {
        return onGl(new Callable<Float>() {
            public Float call() {
                Car car = race instanceof Gamescreen ? ((Gamescreen) race).getCar() : ((Gamescreen2) race).getCar();
                return car.getChassis().getPosition().x;
            }
        });
    }

    private static void render(final int frames) {
        onGl(new Runnable() {
            public void run() {
                Screen current = screen();
                for (int i = 0; i < frames; i++) {
                    current.render(1 / 30f);
                }
            }
        });
    }
}
