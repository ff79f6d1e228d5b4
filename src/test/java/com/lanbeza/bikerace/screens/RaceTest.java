/*
 * Plays the races on the real screens. Tests press the pedals through the stage, then advance the
 * current screen by calling its render with a fixed 1/30 s step on the GL thread, on top of the
 * frames the window draws itself. Each test starts from cleared preferences, no upgrades, terrain
 * 0 and Terrainmenu. The checks cover riding to the finish and its reward, coin pickups, pedal
 * motor control, game over by damage, crashes from either contact order, and textures freed on
 * leaving. Box2D bodies are read or moved only inside onGl.
 */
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

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.lanbeza.bikerace.Assets;
import com.lanbeza.bikerace.GameHarness;
import com.lanbeza.bikerace.entites.B2DSprites;
import com.lanbeza.bikerace.entites.Car;
import com.lanbeza.bikerace.entites.Coins;

import org.junit.Before;
import org.junit.Test;

/** J6, J7 and J10: the races, driven by rendering the real screens at a fixed delta. */
public class RaceTest {

    /**
     * Pedal centres in window pixels with y from the top: accelerate at bottom right, brake at
     * bottom left.
     */
    private static final int ACC_X = 1200, BRAKE_X = 144, PEDAL_Y = 660;

    @Before
    public void setUp() {
        GameHarness.start();
        // These fields are static and survive between tests, so they are zeroed here; clearing the
        // preferences does not reset them.
        Bikeselection.up11 = Bikeselection.up12 = Bikeselection.up13 = Bikeselection.up14 = 0;
        Terrainmenu.terrainnumber = 0;
        setScreen(new Terrainmenu()); // no upgrades: speed 40, torque 40, omega 12, impact 1
    }

    @Test
    public void terrainOneIsRiddenToTheFinishCollectingCoinsAndPaysTheRewardOnce() {
        click(640, 524); // Next
        waitFor(Gamescreen.class, 2);
        rideToTheFinish();
        assertEquals(Arrays.asList("Congratulations Level Cleared."), dialogs());
        int coins = Gamescreen.getHighScore();
        // At 10 per coin, this means at least 30 coins collected over the ride.
        assertTrue(coins >= 300);
        assertEquals(coins, Gamescreen.getcoinalltime());
        // Before the reward, the balance must equal the all-time count and the best distance must
        // be recorded as exactly 1000.
        assertTrue(Gamescreen.getHighDistance() == 1000);

        // Button 0 of the level-cleared dialog leads to Bikeselection and must add 2500 to both
        // the balance and the all-time count.
        clickDialogButton(0);
        waitFor(Bikeselection.class, 2);
        assertEquals(coins + 2500, Gamescreen.getHighScore());
        assertEquals(coins + 2500, Gamescreen.getcoinalltime());
    }

    @Test
    public void terrainTwoIsRiddenToTheFinishAndPays5000() {
        // The lock and terrain number are set before a fresh Terrainmenu is shown, so the new
        // screen sees both.
        Terrainmenu.setTera2lock(1);
        Terrainmenu.terrainnumber = 1;
        setScreen(new Terrainmenu());
        click(640, 524); // Next
        waitFor(Gamescreen2.class, 2);
        rideToTheFinish();
        assertEquals(Arrays.asList("Congratulations Level Cleared."), dialogs());
        int coins = Gamescreen.getHighScore();
        assertTrue(coins >= 300);

        clickDialogButton(0);
        waitFor(Bikeselection.class, 2);
        assertEquals(coins + 5000, Gamescreen.getHighScore());
    }

    @Test
    public void theDebugScreenLoadsTheCoinsOfBothMapsAndRuns() {
        setScreen(new Gamescreentest());
        render(60);
        Car car = ((Gamescreentest) screen()).getCar();
        assertEquals(5 + 66, car.getChassis().getWorld().getBodyCount()); // tiletest.tmx has no coins
        // The motor is checked with no render in between, so the press and the release alone must
        // switch the left axis motor on and off.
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
        // Renders five frames at a time, up to 500 frames, until the first coin changes the
        // balance from 100.
        for (int i = 0; i < 100 && Gamescreen.getHighScore() == 100; i++) {
            render(5);
        }
        assertEquals(110, Gamescreen.getHighScore());
        // One coin adds 10 to each count: 100 + 10 = 110 for the balance and 7 + 10 = 17 for the
        // all-time count.
        assertEquals(17, Gamescreen.getcoinalltime());
    }

    @Test
    public void pedalsSwitchTheMotorOnWhilePressedAndTheBrakeTurnsTheOtherWay() {
        click(640, 524);
        waitFor(Gamescreen.class, 2);
        Car car = ((Gamescreen) screen()).getCar();
        touch(ACC_X, PEDAL_Y, true);
        assertTrue(car.getLeftAxis().isMotorEnabled());
        // With no upgrades the motor speed is 40: negative for the right pedal and positive for
        // the brake.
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

        // Sets the damage straight to the impact limit instead of crashing the bike.
        race.barv = Terrainmenu.getImpact();
        render(5);
        assertEquals(Arrays.asList("GAMEOVER"), dialogs());
        // Five frames render after game over, yet exactly one interstitial may be recorded, so the
        // end must be handled once.
        assertEquals(1, Collections.frequency(ads.calls, "showInterstitialAd"));
        assertFalse(race.getCar().getLeftAxis().isMotorEnabled());

        clickDialogButton(0); // retry
        waitFor(Gamescreen.class, 2);
        assertTrue(screen() != race);
    }

    @Test
    public void theOtherRacesShowTheirEndDialogOnce() {
        setScreen(new Gamescreen2());
        ((Gamescreen2) screen()).barv = Terrainmenu.getImpact();
        render(5);
        assertEquals(Arrays.asList("GAMEOVER"), dialogs());
        assertEquals(1, Collections.frequency(ads.calls, "showInterstitialAd"));

        setScreen(new Gamescreentest());
        ((Gamescreentest) screen()).barv = Terrainmenu.getImpact();
        render(5);
        assertEquals(Arrays.asList("GAMEOVER"), dialogs());

        setScreen(new Gamescreentest());
        onGl(new Runnable() {
            public void run() {
                Car car = carOf(screen());
                // Shifts every car body 1005 units to the right in one step, past x 1000, so the
                // five frames that follow see the finish.
                for (Body body : new Body[] {car.getChassis(), car.getLeftWheel(), car.getRightWheel(), car.getPadle(), car.getPlayer()}) {
                    body.setTransform(body.getPosition().x + 1005, body.getPosition().y, body.getAngle());
                }
            }
        });
        render(5);
        assertEquals(Arrays.asList("Congratulations Level Cleared."), dialogs());
    }

    @Test
    public void twoCoinsTouchedInTheSameFrameAreBothTakenOnEveryRace() {
        for (Screen race : new Screen[] {new Gamescreen(), new Gamescreen2(), new Gamescreentest()}) {
            setScreen(race);
            int bodies = onGl(new Callable<Integer>() {
                public Integer call() {
                    // on the GL thread, so no frame between can write the last race's balance back
                    Gamescreen.setHighScore(100);
                    Car car = carOf(screen());
                    World world = car.getChassis().getWorld();
                    Array<Body> all = new Array<Body>();
                    world.getBodies(all);
                    int moved = 0;
                    for (Body body : all) {
                        // Moves the first two coin bodies found onto the chassis, so both touch
                        // the car in the same next step.
                        if (body.getUserData() instanceof Coins && moved++ < 2) {
                            body.setTransform(car.getChassis().getPosition(), 0);
                        }
                    }
                    return world.getBodyCount();
                }
            });
            render(1);
            // Both coins must count, 100 + 2*10 = 120, and both coin bodies must leave the world.
            assertEquals(120, Gamescreen.getHighScore());
            assertEquals(bodies - 2, (int) onGl(new Callable<Integer>() {
                public Integer call() {
                    return carOf(screen()).getChassis().getWorld().getBodyCount();
                }
            }));
        }
    }

    @Test
    public void aCrashCountsWhicheverSideOfTheContactTheChassisOrDriverIsOn() throws Exception {
        // Reads World's private contactListener field by reflection, so the test can feed contacts
        // straight to the race's listener without a real collision.
        final java.lang.reflect.Field listener = World.class.getDeclaredField("contactListener");
        listener.setAccessible(true);
        for (final Screen race : new Screen[] {new Gamescreen(), new Gamescreen2(), new Gamescreentest()}) {
            setScreen(race);
            onGl(new Callable<Void>() {
                public Void call() throws Exception {
                    Car car = carOf(race);
                    World world = car.getChassis().getWorld();
                    BodyDef def = new BodyDef();
                    def.position.set(0, -100);
                    PolygonShape box = new PolygonShape();
                    box.setAsBox(1, 1);
                    // A static box far below the course, used only as the other fixture in the
                    // built contacts.
                    Fixture ground = world.createBody(def).createFixture(box, 0);
                    box.dispose();
                    ContactListener contacts = (ContactListener) listener.get(world);
                    // Both contacts put the ground first: one pairs it with the chassis fixture,
                    // the other with the player fixture.
                    contacts.beginContact(new Touch(world, ground, car.getChassis().getFixtureList().first()));
                    contacts.beginContact(new Touch(world, ground, car.getPlayer().getFixtureList().first()));
                    return null;
                }
            });
            // barv is read through its public field by reflection and must end at 1 + 5 after the
            // two contacts.
            assertEquals(1 + 5, race.getClass().getField("barv").getInt(race));
        }
    }

    @Test
    public void leavingARaceFreesWhatItMadeAndKeepsTheSharedAtlases() {
        for (Screen race : new Screen[] {new Gamescreen(), new Gamescreen2(), new Gamescreentest()}) {
            // Counted while the menu from setUp, or the one from the previous pass, is still
            // current.
            int menu = managedTextures();
            setScreen(race);
            render(5);
            // each coin and energy pickup makes a texture of its own, which the race keeps
            int pickups = onGl(new Callable<Integer>() {
                public Integer call() {
                    Array<Body> all = new Array<Body>();
                    carOf(screen()).getChassis().getWorld().getBodies(all);
                    int pickups = 0;
                    for (Body body : all) {
                        pickups += body.getUserData() instanceof B2DSprites ? 1 : 0;
                    }
                    return pickups;
                }
            });
            setScreen(new Terrainmenu());
            // After the race is left, only the pickup textures may remain above the menu count;
            // everything else the race made must be freed.
            assertEquals(menu + pickups, managedTextures());
        }
        for (String atlas : new String[] {"ui/final bike.pack", "ui/woodbutton.pack", "ui/betabutton.pack"}) {
            Texture page = Assets.manager.get(atlas, TextureAtlas.class).getTextures().first();
            // A disposed texture has handle 0, so this checks that leaving a race keeps the shared
            // atlases loaded.
            assertTrue(page.getTextureObjectHandle() != 0);
        }
    }

    /** A contact between two real fixtures, reported with them in the given order. */
    private static class Touch extends Contact {
        private final Fixture a, b;

        Touch(World world, Fixture a, Fixture b) {
            super(world, 0);
            this.a = a;
            this.b = b;
        }

        /**
         * Both getters return the fixtures given to the constructor, in that order, and never
         * consult the native contact.
         */
        @Override
        public Fixture getFixtureA() {
            return a;
        }

        @Override
        public Fixture getFixtureB() {
            return b;
        }
    }

    private static int managedTextures() {
        return onGl(new Callable<Integer>() {
            public Integer call() {
                return Texture.getNumManagedTextures();
            }
        });
    }

    /**
     * Anything that is neither Gamescreen nor Gamescreen2 is cast to Gamescreentest.
     */
    private static Car carOf(Screen race) {
        if (race instanceof Gamescreen) {
            return ((Gamescreen) race).getCar();
        }
        return race instanceof Gamescreen2 ? ((Gamescreen2) race).getCar() : ((Gamescreentest) race).getCar();
    }

    /** Holds the right pedal and renders until the chassis is past x = 1000. */
    private static void rideToTheFinish() {
        Screen race = screen();
        touch(ACC_X, PEDAL_Y, true);
        // At most 40 batches of 100 frames at 1/30 s, about 133 simulated seconds, stopping early
        // once the chassis is past x 1000.
        for (int i = 0; i < 40 && chassisX(race) <= 1000; i++) {
            render(100);
        }
        assertTrue(chassisX(race) > 1000);
        // Two more frames after the crossing, before the caller checks for the dialog.
        render(2);
    }

    private static float chassisX(final Screen race) {
        return onGl(new Callable<Float>() {
            public Float call() {
                return carOf(race).getChassis().getPosition().x;
            }
        });
    }

    /**
     * Renders the screen that is current when the task starts, frames times, inside one GL task,
     * so no window frame falls in between. A screen switch during the loop does not change which
     * screen gets rendered.
     */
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
