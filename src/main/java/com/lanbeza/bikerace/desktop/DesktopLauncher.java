/*
 * Desktop entry point: runs the game in a 1280x720 LWJGL window and hands it a desktop ads
 * controller, which the screens then reach through Bikerace's static field.
 */
package com.lanbeza.bikerace.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lanbeza.admob.DesktopAdsController;
import com.lanbeza.bikerace.Bikerace;

/**
 * Starts the game in a 1280x720 desktop window.
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Bikerace";
        config.width = 1280;
        config.height = 720;
        new LwjglApplication(new Bikerace(new DesktopAdsController()), config);
    }
}
