/*
 * Keeps the resolver its launcher gives it and, on create, opens the main menu as the first
 * screen, passing true and that resolver.
 */
package com.jalnetor.Kidsgame;

import com.badlogic.gdx.Game;
import com.jalnetor.Kidsgame.screens.MainMenu;

/**
 * The game, started by each platform's launcher with that platform's ActionResolver.
 */
public class KidsGame extends Game {

    private final ActionResolver actionResolver;

    public KidsGame(ActionResolver actionResolver) {
        this.actionResolver = actionResolver;
    }

    @Override
    public void create() {
        setScreen(new MainMenu(true, actionResolver));
    }
}
