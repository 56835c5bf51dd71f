/*
 * Makes a button actor: a foreground actor whose image folder is fixed, plus a plain flag with no
 * logic of its own, false until a caller sets it.
 */
package com.jalnetor.Kidsgame.Actors;

/**
 * This Class is use for creating button actors instance; their images are in buttonsImg/.
 *
 * A button adds a touch flag, clear at start, that its listener sets and reads.
 */
public class MyButton extends MyForeground {

    private boolean touch = false;

    public MyButton(float x, float y, String name) {
        super(x, y, "buttonsImg/", name);
    }

    public boolean isTouch() {
        return touch;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }
}
