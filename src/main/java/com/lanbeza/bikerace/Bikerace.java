package com.lanbeza.bikerace;

import com.badlogic.gdx.Game;
import com.lanbeza.admob.AdsController;
import com.lanbeza.bikerace.screens.Loadingscreen;

/**
 * The game: holds the platform's AdsController for the screens and starts with Loadingscreen.
 */
public class Bikerace extends Game {

    public static AdsController adsController;

    public Bikerace(AdsController adsController) {
        Bikerace.adsController = adsController;
    }

    @Override
    public void create() {
        setScreen(new Loadingscreen());
    }
}
