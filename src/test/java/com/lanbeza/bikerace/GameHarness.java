/*
 * Boots the real game once per JVM in an LWJGL window and lets the JUnit thread drive it. Every
 * interaction is posted to the GL thread through onGl, which waits up to 20 seconds and turns any
 * failure or timeout into an AssertionError. start must run before the other helpers: it wipes the
 * listed preferences and resets the recording ads controller between tests. The click, dialog and
 * label helpers cast the input processor to Stage, so they assume the current screen installed
 * one.
 */
package com.lanbeza.bikerace;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lanbeza.bikerace.screens.MainMenu;

/**
 * Runs the game once per test JVM in a real 1280x720 LWJGL window (Xvfb on CI), the way
 * DesktopLauncher does, and lets tests act on the GL thread like a player.
 */
public final class GameHarness {

    /**
     * Every test shares this one instance, because the game keeps it in a static field. Its calls
     * and sign-in state persist until start resets them.
     */
    public static final RecordingAdsController ads = new RecordingAdsController();
    /**
     * These are the preference files start clears. A name left out here would carry progress from
     * one test into the next.
     */
    private static final String[] PREFS = {"mypref", "myprefs", "mypreflock", "mypref11", "mypref12",
            "mypref13", "mypref14", "mypref21", "mypref22", "mypref23", "mypref24", "mypref31",
            "mypref32", "mypref33"};
    private static boolean started;

    private GameHarness() {
    }

    /** Starts the game if needed, forgets all progress and opens the main menu. */
    public static synchronized void start() {
        if (!started) {
            LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
            config.width = 1280;
            config.height = 720;
            // Stops LWJGL from calling System.exit when the application ends, which would kill the
            // test runner.
            config.forceExit = false;
            new LwjglApplication(new Bikerace(ads), config);
            started = true;
            // The game opens on Loadingscreen and then Splash, so the first start waits up to 60
            // seconds for MainMenu.
            waitFor(MainMenu.class, 60);
        }
        onGl(new Runnable() {
            public void run() {
                for (String name : PREFS) {
                    Gdx.app.getPreferences(name).clear();
                    Gdx.app.getPreferences(name).flush();
                }
            }
        });
        // Reset here because the controller outlives each test and tests compare calls against
        // exact lists.
        ads.calls.clear();
        ads.signedIn = false;
    }

    public static <T> T onGl(Callable<T> task) {
        FutureTask<T> future = new FutureTask<T>(task);
        // postRunnable queues the task to run before the next frame, and get then blocks this
        // thread until it has run.
        Gdx.app.postRunnable(future);
        try {
            return future.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Covers both an exception from the task and the 20-second timeout, so a stuck GL
            // thread fails the test instead of hanging it.
            throw new AssertionError(e);
        }
    }

    public static void onGl(final Runnable task) {
        onGl(new Callable<Void>() {
            public Void call() {
                task.run();
                return null;
            }
        });
    }

    public static Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    public static void setScreen(final Screen screen) {
        onGl(new Runnable() {
            public void run() {
                ((Game) Gdx.app.getApplicationListener()).setScreen(screen);
            }
        });
    }

    /** Clicks the current stage at window pixel (x, y), y counted from the top like a mouse. */
    public static void click(int x, int y) {
        touch(x, y, true);
        touch(x, y, false);
    }

    /** Presses (down) or releases (up) the current stage at window pixel (x, y). */
    public static void touch(final int x, final int y, final boolean down) {
        onGl(new Runnable() {
            public void run() {
                // touchDown and touchUp take screen coordinates and convert them to stage space,
                // which is why callers count y from the top.
                Stage stage = (Stage) Gdx.input.getInputProcessor();
                if (down) {
                    stage.touchDown(x, y, 0, Buttons.LEFT);
                } else {
                    stage.touchUp(x, y, 0, Buttons.LEFT);
                }
            }
        });
    }

    /** Clicks button number index of the dialog shown last on the current stage. */
    public static void clickDialogButton(final int index) {
        Vector2 at = onGl(new Callable<Vector2>() {
            public Vector2 call() {
                Stage stage = (Stage) Gdx.input.getInputProcessor();
                Dialog dialog = null;
                for (Actor actor : stage.getActors()) {
                    if (actor instanceof Dialog) {
                        dialog = (Dialog) actor;
                    }
                }
                // The last Dialog in actor order wins. With no dialog on the stage this throws a
                // NullPointerException, which onGl turns into an AssertionError.
                Actor button = dialog.getButtonTable().getChildren().get(index);
                // Converts the button's centre from local space to stage space and then to window
                // pixels, so the click goes through the same hit test a real mouse would.
                Vector2 centre = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
                return stage.stageToScreenCoordinates(centre);
            }
        });
        click((int) at.x, (int) at.y);
    }

    /** Titles of the dialogs open on the current stage. */
    public static List<String> dialogs() {
        return onGl(new Callable<List<String>>() {
            public List<String> call() {
                List<String> titles = new ArrayList<String>();
                for (Actor actor : ((Stage) Gdx.input.getInputProcessor()).getActors()) {
                    if (actor instanceof Dialog) {
                        titles.add(((Dialog) actor).getTitle());
                    }
                }
                return titles;
            }
        });
    }

    /** Texts of the labels on the current stage, trimmed. */
    public static List<String> labels() {
        return onGl(new Callable<List<String>>() {
            public List<String> call() {
                List<String> texts = new ArrayList<String>();
                for (Actor actor : ((Stage) Gdx.input.getInputProcessor()).getActors()) {
                    if (actor instanceof Label) {
                        texts.add(((Label) actor).getText().toString().trim());
                    }
                }
                return texts;
            }
        });
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void waitFor(Class<? extends Screen> type, int seconds) {
        // Polls every 100 ms for seconds*10 rounds. For example, waitFor(MainMenu.class, 2) checks
        // 20 times over about two seconds, then fails and names the screen actually shown.
        for (int i = 0; i < seconds * 10; i++) {
            if (type.isInstance(screen())) {
                return;
            }
            sleep(100);
        }
        fail("expected " + type.getSimpleName() + " but the screen is " + screen());
    }
}
