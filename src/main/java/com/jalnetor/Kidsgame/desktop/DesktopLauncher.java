/*
 * Runs the game in a desktop window: main builds an LWJGL3 configuration titled Kidsgame and hands
 * the game a fresh launcher as its ActionResolver. Every interstitial request then only writes a
 * log line under the tag ActionResolver, and nothing is shown.
 */
package com.jalnetor.Kidsgame.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.Kidsgame.ActionResolver;
import com.jalnetor.Kidsgame.KidsGame;

/**
 * Starts the game in a 960 by 540 desktop window.
 *
 * Ad stand-in: a desktop has no ad network, so this launcher is the desktop's ActionResolver and
 * its showOrLoadInterstital only logs the request.
 */
public class DesktopLauncher implements ActionResolver {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Kidsgame");
        config.setWindowedMode(960, 540);
        new Lwjgl3Application(new KidsGame(new DesktopLauncher()), config);
    }

    @Override
    public void showOrLoadInterstital() {
        Gdx.app.log("ActionResolver", "interstitial requested; no ads on desktop");
    }
}
