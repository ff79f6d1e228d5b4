/*
 * Covers start-up and the main menu on the real game. The first test replays Loadingscreen,
 * expects Splash and then MainMenu, and checks that loading wrote a default under each listed
 * preference key. The second clicks the menu's buttons at window pixels and follows where they
 * lead. The third walks through the menus and expects the managed texture count to return to its
 * starting value.
 */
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

import java.util.Arrays;
import java.util.concurrent.Callable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.lanbeza.bikerace.GameHarness;

import org.junit.Before;
import org.junit.Test;

/** J1 start and loading, J2 main menu. */
public class MainMenuTest {

    @Before
    public void setUp() {
        GameHarness.start();
    }

    @Test
    public void loadingSeedsTheDefaultsThenSplashHandsOverToTheMainMenu() {
        setScreen(new Loadingscreen());
        waitFor(Splash.class, 5);
        // Splash takes about three seconds of fades and delay, so ten seconds leaves room.
        waitFor(MainMenu.class, 10);

        assertEquals(1280, Gdx.graphics.getWidth());
        assertEquals(720, Gdx.graphics.getHeight());
        assertTrue(Gamescreen.prefs.contains("highScore"));
        assertTrue(Gamescreen.prefs.contains("coinalltime"));
        assertTrue(Gamescreen.pref.contains("highdistance"));
        assertTrue(Bikeselection.prefs3.contains("bikenumber"));
        assertTrue(Upgrademenu.prefs11.contains("upgrade1"));
        assertTrue(Upgrademenu.prefs24.contains("upgrade24"));
        assertTrue(Terrainmenu.prefslock.contains("mypreflock"));
    }

    @Test
    public void buttonsFadeInAndLeadToTheirScreensAndTheExitDialogCanBeClosed() {
        setScreen(new MainMenu());
        assertTrue(ads.calls.contains("mStart"));
        // Index 3 in the stage's actor order. Its alpha must start at 0 and reach 1 within 3.5
        // seconds.
        assertEquals(0f, alphaOfActor(3), 0.01f); // exit starts hidden
        sleep(3500);
        assertTrue(alphaOfActor(3) >= 1f);

        click(1152, 135); // round button, top right
        // The recording controller sets signedIn only inside loginGPGS, so this proves the button
        // called it.
        assertTrue(ads.signedIn);

        click(340, 580); // Exit
        assertEquals(Arrays.asList("Confirm Exit"), dialogs());
        click(675, 400); // its second button only closes it
        sleep(800);
        assertEquals(0, dialogs().size());
        assertTrue(GameHarness.screen() instanceof MainMenu);

        click(340, 324); // Play
        waitFor(Bikeselection.class, 2);
        setScreen(new MainMenu());
        click(340, 452); // Options
        waitFor(optionscreen.class, 2);
    }

    @Test
    public void leavingAMenuFreesWhatItMade() {
        setScreen(new MainMenu());
        // Texture.getNumManagedTextures counts textures created and not yet disposed. Anything a
        // menu makes and keeps after being left shows up as a difference.
        int before = managedTextures();
        for (Screen menu : new Screen[] {new optionscreen(), new Bikeselection(), new Upgrademenu(),
                new Terrainmenu(), new MainMenu()}) {
            // Game.setScreen calls hide on the outgoing screen, not dispose. The count can
            // therefore only return to its start if each menu frees what it created when it is
            // replaced.
            setScreen(menu);
        }
        assertEquals(before, managedTextures());
    }

    private static int managedTextures() {
        return onGl(new Callable<Integer>() {
            public Integer call() {
                return Texture.getNumManagedTextures();
            }
        });
    }

    private static float alphaOfActor(final int index) {
        return onGl(new Callable<Float>() {
            public Float call() {
                return ((Stage) Gdx.input.getInputProcessor()).getActors().get(index).getColor().a;
            }
        });
    }
}
