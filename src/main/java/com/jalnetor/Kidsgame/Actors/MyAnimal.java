/*
 * Makes an animal actor that behaves exactly like any foreground actor; only its image folder
 * differs.
 */
package com.jalnetor.Kidsgame.Actors;

/**
 * This Class is use for creating the six animal actors instance; their images are in animalsImg/.
 */
public class MyAnimal extends MyForeground {

    public MyAnimal(float x, float y, String name) {
        super(x, y, "animalsImg/", name);
    }
}
