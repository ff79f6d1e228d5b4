/*
 * Built like CustomDialog, a modal, fixed-size Dialog styled from MainMenu's static skins with
 * chainable text and button methods, except that its preferred width follows the title instead of
 * the content.
 */
package com.lanbeza.bikerace.entites;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.lanbeza.bikerace.screens.MainMenu;

/**
 * Custom {@link Dialog}
 *
 */
public class CustomDialog2 extends Dialog {


    public CustomDialog2(String title) {

        super(title, MainMenu.skin3);
        initialize();
    }

    private void initialize() {
        padTop(60f);
        getButtonTable().defaults().height(60);
        setModal(true);
        setMovable(false);
        setResizable(false);
    }

    @Override
    public CustomDialog2 text(String text) {

        // The label uses skin3's default style, matching the title.
        super.text(new Label(text, MainMenu.skin3));
        return this;
    }

    public CustomDialog2 button3(String text, InputListener listener) {
        TextButton btn = new TextButton(text, MainMenu.skin3);
        btn.addListener(listener);
        button(btn);
        return this;
    }

    /**
     * No listener is attached, so the button's only effect is the Dialog closing itself when it is
     * clicked.
     */
    public CustomDialog2 button2(String text) {
        final TextButton btn = new TextButton(text, MainMenu.skin4);

           button(btn);

           return this;
    }


    /**
     * Width is the title width plus 20; a 200 pixel title gives 220 whatever the text or buttons
     * need.
     */
    @Override
    public float getPrefWidth() {
        // force dialog width
        return getTitleWidth()+20;
    }

    @Override
    public float getPrefHeight() {
        // force dialog height
        return getMinHeight();

    }
}
