/*
 * Draws a scene2d actor from a PNG loaded as folder + name + ".png" and sizes the actor to that
 * image. The folder is fixed at construction, so setTexture can only swap the file name within it;
 * it keeps the position and takes the new image's size. Each actor owns its current texture:
 * setTexture disposes the old one before loading, and dispose releases the current one. The actor
 * must not be drawn after either call has freed the texture it is still using.
 */
package com.jalnetor.Kidsgame.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * This Class is use for creating foreground actors instance: sun, clouds, trees, apples, flower
 * and the animals' talk sprites.
 *
 * this class only adds the own part of a foreground actor, that is its image, which can be swapped.
 */
public class MyForeground extends Actor {

    private final String folder;
    private Texture texture;

    public MyForeground(float x, float y, String name) {
        this(x, y, "fgImg/", name);
    }

    /**
     * Subclasses name their own image folder.
     */
    protected MyForeground(float x, float y, String folder, String name) {
        this.folder = folder;
        texture = new Texture(Gdx.files.internal(folder + name + ".png"));

        // The actor takes the image's pixel size, so stage units map one to one onto texture
        // pixels at scale 1.
        setBounds(x, y, texture.getWidth(), texture.getHeight());
    }

    /**
     * Swaps the image for the one that name names, disposing the old one.
     */
    public void setTexture(String name) {
        texture.dispose();
        texture = new Texture(Gdx.files.internal(folder + name + ".png"));
        setSize(texture.getWidth(), texture.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplying by parentAlpha lets a fade on a parent group, such as the stage root, reach
        // this image.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The source rectangle is the whole texture, stretched to the actor's size, then scaled
        // and rotated around the actor's origin.
        batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), 0, 0, texture.getWidth(), texture.getHeight(), false, false);
    }

    public void dispose() {
        texture.dispose();
    }
}
