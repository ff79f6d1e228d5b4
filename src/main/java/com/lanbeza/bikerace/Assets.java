/*
 * Holds the asset file paths as string constants and queues them all on one shared static
 * AssetManager. Menu art, button and bike atlases, the background music and coin sound, and the
 * terrain images are all registered by load, so each constant doubles as the key later passed to
 * manager.get. Calling load only queues work; the manager still has to be driven through update or
 * finishLoading before any asset can be fetched. The constants stay usable as keys for the whole
 * run because the manager is static.
 */
package com.lanbeza.bikerace;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {

    //================================UI VISUALS===============================//
    public static final AssetManager manager = new AssetManager();
    /**
     * Paths are relative to the internal assets folder and may contain spaces, so they must match
     * the file names exactly.
     */
    public static final String mainmenuBG = "ui/mainmenu BG.png";
    public static final String bikemenuBG = "ui/bikemenu BG.png";
    public static final String bike1tex = "ui/bike2.png";
    public static final String diatex = "ui/abg.png";
    public static final String bartex = "ui/bar test2.png";
    public static final String bike2locktex ="ui/bike 2 lock.png";
    /**
     * Same path as bike2locktex, so both names resolve to the same loaded texture in the manager.
     */
    public static final String bike2tex2 = "ui/bike 2 lock.png";
    public static final String barBG ="ui/new bar BG.png";
    public static final String cointex = "ui/coin final.png";
    /**
     * The .pack files are atlas descriptors; loading them as TextureAtlas also pulls in the page
     * images they reference.
     */
    public static final String woodbuttons = "ui/woodbutton.pack";
    public static final String betabuttons = "ui/betabutton.pack";
    public static final String bike2pack = "ui/bike2test.pack";
    public static final String bikepack = "ui/final bike.pack";
    public static final String terrain1tex = "ui/tera1menu.png";
    public static final String terrain2tex = "ui/tera2locked.png";
    public static final String terrain2texunlock = "ui/tera2unlocked.png";
    public static final String newskin = "ui/newskin.pack";
    public static final String numbg = "ui/2.png";
    public static final String credits = "ui/Creditsss.png";
    public static final String counterBG = "ui/counter bg.png";
    public static final String flagtex = "ui/distance.png";
    public static final String damagetex = "ui/damage.png";
    /**
     * Unlike the other entries, this music file sits at the assets root rather than in a
     * subfolder.
     */
    public static final String bgmusic = "City_Kats_Loop.mp3";
    /**
     * Loaded as a Sound, so the whole clip is held in memory for quick repeated playback, whereas
     * bgmusic is a Music and is streamed.
     */
    public static final String coinsound  = "Music/coin.wav";

    //================================GAME VISUALS=============================//
    public static final String gameBG = "data/background.png";
    /**
     * Terrain images are referenced by number only; the constant names and file numbers do not
     * follow one scheme, so look up the path rather than inferring it.
     */
    public static final String tera01 = "data/001.png";
    public static final String tera02 = "data/002.png";
    public static final String tera3 = "data/203.png";
    public static final String tera4 = "data/204.png";
    public static final String tera5 = "data/205.png";
    public static final String tera12 = "data/206.png";
    public static final String tera13 = "data/213.png";
    public static final String tera1 = "data/201.png";
    public static final String tera2 = "data/202.png";
    public static final String terab1 = "data/301.png";
    public static final String terab2 = "data/302.png";
    public static final String terab3 = "data/303.png";
    public static final String terab4 = "data/304.png";
    public static final String terab5 = "data/305.png";
    public static final String terab6 = "data/306.png";
    public static final String terab7 = "data/307.png";
    public static final String terab8 = "data/308.png";


    /**
     * Only enqueues each path with its asset type; nothing is read from disk here, and fetching
     * any of these before loading completes throws.
     */
    public static void load () {
        manager.load(mainmenuBG, Texture.class);
        manager.load(bikemenuBG, Texture.class);
        manager.load(bike1tex, Texture.class);
        manager.load(bartex, Texture.class);
        manager.load(bike2locktex, Texture.class);
        manager.load(bike2tex2, Texture.class);
        manager.load(barBG, Texture.class);
        // Music and Sound must be requested with their own types; asking for the wrong class under
        // this key fails when the asset is fetched.
        manager.load(bgmusic, Music.class);
        manager.load(coinsound, Sound.class);
        manager.load(diatex,Texture.class);
        manager.load(woodbuttons, TextureAtlas.class);
        manager.load(betabuttons, TextureAtlas.class);
        manager.load(bikepack, TextureAtlas.class);
        manager.load(bike2pack,TextureAtlas.class);
        manager.load(newskin,TextureAtlas.class);

        // Every terrain texture is queued up front, so all levels' images stay in memory together
        // once loading finishes.
        manager.load(tera01,Texture.class);
        manager.load(tera02,Texture.class);
        manager.load(tera1,Texture.class);
        manager.load(tera2,Texture.class);
         manager.load(tera3,Texture.class);
         manager.load(tera4,Texture.class);
        manager.load(tera5,Texture.class);
         manager.load(tera12,Texture.class);
       manager.load(tera13,Texture.class);
         manager.load(terab1,Texture.class);
         manager.load(terab2,Texture.class);
        manager.load(terab3,Texture.class);
         manager.load(terab4,Texture.class);
        manager.load(terab5,Texture.class);
         manager.load(terab6,Texture.class);
       manager.load(terab7,Texture.class);
        manager.load(terab8,Texture.class);

        manager.load(numbg,Texture.class);
        manager.load(credits,Texture.class);
        manager.load(gameBG,Texture.class);
        manager.load(counterBG,Texture.class);
        manager.load(cointex,Texture.class);
        manager.load(flagtex,Texture.class);
        manager.load(damagetex,Texture.class);
        manager.load(terrain1tex,Texture.class);
        manager.load(terrain2tex,Texture.class);
        manager.load(terrain2texunlock,Texture.class);

    }

    public static void dispose () {

    }

    }
