package com.jalnetor.Kidsgame.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * This Class is use for creating background actors instance.
 *
 * All the characteristics of an actor are inherited
 *
 * this class only adds the own parts of a background actor, that is music and image.
 *
 */


public class MyBackground extends Actor {

    private Texture texture;
    private Music bgMusic;

    public MyBackground(float x, float y, String tipo){
        // tipo names both files, so bgSounds/tipo.ogg and bgImg/tipo.png must both exist.
        bgMusic = Gdx.audio.newMusic(Gdx.files.internal("bgSounds/" + tipo + ".ogg"));
        bgMusic.setLooping(true);
        bgMusic.play();

        texture = new Texture(Gdx.files.internal("bgImg/" + tipo + ".png"));

        // Bounds take the texture's pixel size, so it draws unscaled by default.
        setBounds(x,y,texture.getWidth(),texture.getHeight());
    }


    /**
     * this constructor is made only for background of the splash screen.
     *
     * it does not play any music
     */
    public MyBackground(float x, float y){
        // The music is loaded without playing; playMusic starts it, and looping is off here.
        bgMusic = Gdx.audio.newMusic(Gdx.files.internal("bgSounds/bgSplash.ogg"));

        texture = new Texture(Gdx.files.internal("bgImg/bgSplash.png"));

        setBounds(x,y,texture.getWidth(),texture.getHeight());
    }


    public void playMusic(){
        bgMusic.play();
    }

    public void playMusic2(){
        bgMusic.play();
    }

    public void stopMusic2(){
        bgMusic.pause();
    }

    public void stopMusic(){
        bgMusic.pause();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplying by parentAlpha lets a fading parent group fade this background with it.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation(), 0, 0, texture.getWidth(), texture.getHeight(), false, false);
    }


    /**
     * Removing the actor from a stage does not free the texture or music, so the owner must call
     * this.
     */
    public void dispose(){
        texture.dispose();
        bgMusic.dispose();
    }
}
