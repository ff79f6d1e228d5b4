/*
 * A fixed, modal Dialog whose title, text and buttons all draw from skins held as static fields on
 * MainMenu, so those skins must be set before any instance is built. Each button method adds one
 * TextButton to the button table and returns this for chaining, and the Dialog base class hides
 * the dialog when any of these buttons is clicked.
 */
package com.lanbeza.bikerace.entites;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.lanbeza.bikerace.screens.MainMenu;

public class CustomDialog extends Dialog {

    public CustomDialog(String title) {

        super(title, MainMenu.skin3);
        initialize();
    }

    private void initialize() {
        // The 60 pixel top pad leaves room for the title bar above the content table.
        padTop(60f);
        getButtonTable().defaults().height(60);
        setModal(true);
        setMovable(false);
        setResizable(false);
    }

    @Override
    public CustomDialog text(String text) {

        // Uses the default label style of skin3, so the text cannot be styled differently from
        // other dialogs.
        super.text(new Label(text, MainMenu.skin3));
        return this;
    }

    public CustomDialog button3(String text, InputListener listener) {
        TextButton btn = new TextButton(text, MainMenu.skin3);
        btn.addListener(listener);
        button(btn);
        return this;
    }

    /**
     * Has no listener of its own, so clicking it only closes the dialog.
     */
    public CustomDialog button2(String text) {
        TextButton btn = new TextButton(text, MainMenu.skin4);
        button(btn);
        return this;
    }

    public CustomDialog button4(String text,InputListener listener)
    {
        // Same as button3 but styled from skin6; button5 does the same with skin7.
        TextButton btn = new TextButton(text, MainMenu.skin6);
        btn.addListener(listener);
        button(btn);
        return this;
    }
    public CustomDialog button5(String text,InputListener listener)
    {
        TextButton btn = new TextButton(text, MainMenu.skin7);
        btn.addListener(listener);
        button(btn);
        return this;
    }



    /**
     * Returning the minimum size shrinks the dialog to exactly fit its content, whatever the
     * layout offers.
     */
    @Override
    public float getPrefWidth() {
        // force dialog width
       return getMinWidth();

    }

    @Override
    public float getPrefHeight() {
        // force dialog height
       return getMinHeight();

    }
}
