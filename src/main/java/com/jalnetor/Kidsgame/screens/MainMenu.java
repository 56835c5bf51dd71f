/*
 * Builds and runs an interactive scene on a 960 by 540 stretched stage. The scene has a drifting
 * sun that can be dragged, four looping clouds that fly off when tapped, three trees that drop
 * apples, and six tappable animals with small badge copies, plus buttons for music, sound style
 * and the next animal set. The constructor loads the sounds, builds each actor through its init
 * method, adds them to the stage in draw order and then applies animal set 0; show plays a
 * slide-in of the whole stage. Two shared values drive the animals: setAnimal picks one of six
 * sets of textures and sounds, and count picks which of four tricks the next tapped animal
 * performs. Every touch handler answers only pointer 0, and each cloud, tree and animal handler
 * disables its actor until a run step at the end of an animation sequence enables it again.
 */
package com.jalnetor.Kidsgame.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.jalnetor.Kidsgame.ActionResolver;
import com.jalnetor.Kidsgame.Actors.MyAnimal;
import com.jalnetor.Kidsgame.Actors.MyBackground;
import com.jalnetor.Kidsgame.Actors.MyButton;
import com.jalnetor.Kidsgame.Actors.MyForeground;

/**
 * Screen that calls dispose on every sound and actor it creates, in its own dispose, which hide
 * also calls.
 */
public class MainMenu implements Screen


{

    /**
     * Full-scene backdrop that also starts and stops the background music for the music button.
     */
    private MyBackground background;

    /**
     * Every coordinate used in this class is in this stage's 960 by 540 virtual space, which
     * StretchViewport scales to the window without keeping the aspect ratio.
     */
    private Stage stage;
    /**
     * The effect sounds are loaded once in the constructor. The six animal sound fields are
     * replaced whenever the animal set or sound style changes, and each keeps serving the same
     * animal slot in every set; for example, DogSound always plays for perro, whichever file it
     * holds.
     */
    private Sound grassHit, sunBoing, whistle, ufo, pop, apple, tree, cloud, CowSound, LionSound, PigSound, DogSound, BeeSound, ElephantSound;




    /**
     * Sun x captured on touchDown; touchUp springs the sun back to this x, so on release it
     * returns horizontally to where it was grabbed. For example, grabbed at x 200 and dragged to x
     * 600, it springs back to x 200 at y 450.
     */
    private float lastX;
    /**
     * Six tappable animal slots; scrollMoreAnimals swaps their textures per set, so each field
     * stands for a screen position rather than one animal.
     */
    private MyAnimal vaca, Cerdo, perro, tigre, bee, elefante;
    /**
     * The talk actors are 0.35-scale, untouchable badge copies of each animal; their fade sequence
     * in animalSalto decides when the animal can be tapped again. tost starts hidden and
     * untouchable.
     */
    private MyForeground sun, apple1, apple2, apple3, apple4, apple5, apple6,
            flor2, tree1, tree2, tree3, cloud1, cloud2, cloud3, cloud4,
            talkBee, talkpig, talkVaca, talkPerro, talktigre, talkelefante,
            tost;
    /**
     * music toggles the background music, animalSounds switches between the two sound folders, and
     * more advances to the next animal set.
     */
    private MyButton music, animalSounds, more;

    /**
     * Set to true when scrollMoreAnimals applies set 5; the next tap on more shows an interstitial
     * through actionResolver and clears it again.
     */
    private boolean showAds=false;

    /**
     * Index of the current animal set, kept within 0 to 5 by the wrap in the more handler;
     * scrollMoreAnimals and voiceChange branch on it.
     */
    private int setAnimal = 0;
    /**
     * Trick counter from 0 to 3, shared by all six animals, so tapping different animals still
     * advances one common cycle; for example, tapping vaca and then Cerdo from 0 gives vaca a hop
     * and Cerdo a grow.
     */
    private int count = 0;
    private ActionResolver actionResolver;

    public MainMenu(boolean sounds, ActionResolver actionResolver) {
        this.actionResolver = actionResolver;
        stage = new Stage(new StretchViewport(960, 540));
        // Input goes to the stage as soon as the screen is built, so touches can reach actors even
        // before show runs.
        Gdx.input.setInputProcessor(stage);


        grassHit = Gdx.audio.newSound(Gdx.files.internal("bgSoundsEffects/grass.ogg"));
        sunBoing = Gdx.audio.newSound(Gdx.files.internal("bgSoundsEffects/boing.ogg"));
        whistle = Gdx.audio.newSound(Gdx.files.internal("bgSoundsEffects/whistle.ogg"));
        ufo = Gdx.audio.newSound(Gdx.files.internal("bgSoundsEffects/ufo.ogg"));
        pop = Gdx.audio.newSound(Gdx.files.internal("bgSoundsEffects/pop.ogg"));
        apple = Gdx.audio.newSound(Gdx.files.internal("bgSoundsEffects/apple.mp3"));
        tree = Gdx.audio.newSound(Gdx.files.internal("bgSoundsEffects/tree.mp3"));
        cloud = Gdx.audio.newSound(Gdx.files.internal("bgSoundsEffects/cloud.mp3"));

        // These six fields must hold loaded sounds before scrollMoreAnimals runs at the end of the
        // constructor, because it disposes all six before loading the set it picks.
        CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/cow.mp3"));
        LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/lion.mp3"));
        PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/pig.mp3"));
        DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/dog.mp3"));
        BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/bee.mp3"));
        ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/elephant.mp3"));
        // Created before stageAddActors, which adds it last so it paints above every other actor
        // whenever it is made visible.
        tost = new MyForeground(285, -39, "tostSalir");
        tost.setTouchable(Touchable.disabled);
        tost.setVisible(false);

        // Every actor must exist before stageAddActors adds it, and the animals, their badges and
        // the animalSounds button must exist before scrollMoreAnimals sets their textures and
        // reads the button's flag; draw order comes from stageAddActors, not from this call order.
        florInit();
        appleInit();
        sunInit();
        cloudsInit();

        backgroundInit();
        tree3Init();
        tree2Init();
        tree1Init();
        musicInit();
        animalSoundsInit();
        moreAnimalsInit();
        elefanteInit();
        beeInit();
        pigInit();
        dogInit();
        tigreInit();
        cowInit();
        stageAddActors();
        // setAnimal is still 0 here, so this applies set 0 and reloads the animal sounds from the
        // folder chosen by the animalSounds flag.
        scrollMoreAnimals();


    }

    @Override
    public void render(float delta) {
        // Clears to opaque black each frame, so any area the shifted stage does not cover during
        // the entrance shows black.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act runs before draw, so actions advance by delta before the frame is painted.
        stage.act(delta);
        stage.draw();

    }


    @Override
    public void resize(int width, int height) {

        // Uses the current graphics size rather than the parameters; true recenters the camera so
        // the 960 by 540 world stays centered in the resized window.
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    @Override
    public void show() {
        // Runs the entrance each time the screen is shown; because hide disposes everything, in
        // practice that is once per instance.
        stageEntrace();
    }



    private void florInit() {

        // Decorative only, with no listener; stageAddActors adds it in front of the trees.
        flor2 = new MyForeground(420, 60, "flor4");

    }

    private void appleInit() {


        // Resting positions. The tree handlers move each apple back to exactly these y values
        // (380, 360, 390, 400, 370 and 380), so changing one here means changing the matching
        // moveTo in its tree's handler.
        apple1 = new MyForeground(35, 380, "apple");
        apple2 = new MyForeground(100, 360, "apple");
        apple3 = new MyForeground(75, 390, "apple");
        apple4 = new MyForeground(735, 400, "apple");
        apple5 = new MyForeground(675, 370, "apple");
        apple6 = new MyForeground(450, 380, "apple");

        // With touch disabled, the hit test skips the apples, so a tap on an apple reaches the
        // tree behind it.
        apple1.setTouchable(Touchable.disabled);
        apple2.setTouchable(Touchable.disabled);
        apple3.setTouchable(Touchable.disabled);
        apple4.setTouchable(Touchable.disabled);
        apple5.setTouchable(Touchable.disabled);
        apple6.setTouchable(Touchable.disabled);

    }

    private void sunInit() {

        // Drift loop: it waits 3.5 s, glides to x 960 over 60 s, then jumps to x -300 at once.
        // Each later pass starts from -300 but still lasts 60 s, so the sun crosses faster than on
        // the first pass, which starts from x 60.
        sun = new MyForeground(60, 400, "sun");
        sun.addAction(
                forever(
                        sequence(delay(3.5f),
                                moveTo(960, 400, 60),
                                moveTo(-300, 400))));

        sun.addListener(new InputListener() {

            // Only the first pointer starts a grab; returning true makes the sun the touch target,
            // so touchDragged and touchUp follow for that pointer.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;
                lastX = sun.getX();


                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A release with no drag finds the old drift still running; it is cleared first.
                sun.clearActions();
                // Springs back to lastX at y 450 over 4.5 s with elastic overshoot. The drift
                // added next runs alongside it at y 450, and its 3.5 s delay starts at the same
                // moment.
                sun.addAction(moveTo(lastX, 450, 4.5f, Interpolation.elasticOut));
                sun.addAction(
                        forever(
                                sequence(delay(3.5f),
                                        moveTo(960, 450, 60),
                                        moveTo(-300, 450))));
                // Plays once on each release.
                sunBoing.play();


            }

            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Any drag step stops both the drift and a running spring-back; touchUp is where
                // they are added again.
                sun.clearActions();

                // the sun can only be dragged within the sky strip at the top of the screen
                if (event.getStageX() < 0 || event.getStageX() > 960) {
                    // Leaving the sky strip ends the grab, so the sun stays at its last position
                    // inside the strip.
                    stage.cancelTouchFocus();
                } else if ((event.getStageY() < 400 || event.getStageY() > 540)) {
                    stage.cancelTouchFocus();
                } else {
                    // Centers the sun on the finger; for a sun 100 wide at stageX 500, x becomes
                    // 450.
                    sun.setPosition(event.getStageX() - sun.getWidth() / 2,
                            event.getStageY() - sun.getHeight() / 2);
                }

            }
        });


    }

    private void cloudsInit() {

        // Start positions: cloud1 and cloud2 start near the right edge, while cloud3 and cloud4
        // start further left.
        cloud1 = new MyForeground(900, 400, "cloud4");
        cloud2 = new MyForeground(800, 400, "cloud3");
        cloud3 = new MyForeground(300, 420, "cloud2");
        cloud4 = new MyForeground(60, 450, "cloud1");


        // Each cloud loops through a 0.7 s pause, a glide left to a point just off screen over its
        // own time, and a jump back to x 960. The times of 60, 90, 15 and 37 s give each cloud its
        // own speed, and the tap handlers rebuild these exact loops, so a change here must be
        // copied into the matching handler.
        cloud1.addAction(
                forever(
                        sequence(delay(0.7f),
                                moveTo(-170, 400, 60),
                                moveTo(960, 400))));
        cloud2.addAction(
                forever(
                        sequence(delay(0.7f),
                                moveTo(-143, 400, 90),
                                moveTo(960, 400))));
        cloud3.addAction(
                forever(
                        sequence(delay(0.7f),
                                moveTo(-115, 420, 15),
                                moveTo(960, 420))));

        cloud4.addAction(
                forever(
                        sequence(delay(0.7f),
                                moveTo(-100, 450, 37),
                                moveTo(960, 450))));

        cloud4.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;

                vibrate();
                cloud.play();
                // Disabled before the sequence is queued, so further taps do nothing until the
                // final run step enables it again, about 12 s later (0.5 + 10 + 1.5).
                cloud4.setTouchable(Touchable.disabled);
                cloud4.clearActions();
                // Height saved before the fall. x is read when the sequence is built, so the cloud
                // falls straight down and reappears at the same x.
                final float posY = cloud4.getY();

                whistle.play(0.5f);
                // It falls to y -300 in 0.5 s and waits 10 s off screen. It then turns fully
                // transparent, jumps back and fades in over 1.5 s before the loop restarts.
                cloud4.addAction(sequence(
                        moveTo(cloud4.getX(), -300, 0.5f),
                        delay(10),
                        alpha(0),
                        moveTo(cloud4.getX(), posY),
                        fadeIn(1.5f),


                        run(new Runnable() {
                            public void run() {
                                // Restarts the drift from the cloud's current x, so the first leg
                                // to -100 still takes 37 s even when the cloud is already part way
                                // across, and that pass is slower.
                                cloud4.addAction(
                                        forever(
                                                sequence(delay(0.7f),
                                                        moveTo(-100, 450, 37),
                                                        moveTo(960, 450))));

                                cloud4.setTouchable(Touchable.enabled);
                            }
                        })));


                return true;
            }
        });

        cloud3.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;

                vibrate();
                // Same pattern as cloud4 with cloud3's own 15 s loop, but without the cloud sound.
                cloud3.setTouchable(Touchable.disabled);
                cloud3.clearActions();
                final float posY = cloud3.getY();

                whistle.play(0.5f);
                cloud3.addAction(sequence(
                        moveTo(cloud3.getX(), -300, 0.5f),
                        delay(10),
                        alpha(0),
                        moveTo(cloud3.getX(), posY),
                        fadeIn(1.5f),


                        run(new Runnable() {
                            public void run() {
                                cloud3.addAction(
                                        forever(
                                                sequence(delay(0.7f),
                                                        moveTo(-115, 420, 15),
                                                        moveTo(960, 420))));

                                cloud3.setTouchable(Touchable.enabled);
                            }
                        })));


                return true;
            }
        });

        cloud2.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;

                pop.play();
                vibrate();
                // Tap x saved so the cloud comes back to the spot where it was tapped after the
                // flight.
                final float posX = cloud2.getX();

                // the cloud turns into a ufo that zigzags around and flies off screen
                cloud2.setTexture("ufo");
                cloud2.setTouchable(Touchable.disabled);
                cloud2.clearActions();
                // Random waypoints: x values from 10 to 966 inclusive and y offsets from 10 to 50,
                // drawn once per tap.
                final float px1 = MathUtils.random(10, 966);
                final float px2 = MathUtils.random(10, 966);
                final float px3 = MathUtils.random(10, 966);
                final float px4 = MathUtils.random(10, 966);
                final float px5 = MathUtils.random(10, 966);
                final float py1 = MathUtils.random(10, 50);
                final float py2 = MathUtils.random(10, 50);

                // All waypoint y values are offsets from the y at the tap, read when the sequence
                // is built, so they do not add up. Tapped at y 400 with py1 30 and py2 20, the
                // nine hops go to y 430, 380, 420, 370, 420, 430, 380, 420 and 370, and the exit
                // goes to x -300 at y 400; the ten moves of 0.5 s take 5 s.
                cloud2.addAction(sequence(
                        run(new Runnable() {
                            public void run() {
                                // Played from inside the sequence, so it starts when the flight
                                // starts on the next act rather than in the handler.
                                ufo.play(0.5f);
                            }
                        }),

                        moveTo(px1, cloud2.getY() + py1, 0.5f),
                        moveTo(px2, cloud2.getY() - py2, 0.5f),
                        moveTo(px3, cloud2.getY() + py2, 0.5f),
                        moveTo(px4, cloud2.getY() - py1, 0.5f),
                        moveTo(px5, cloud2.getY() + py2, 0.5f),
                        moveTo(px1, cloud2.getY() + py1, 0.5f),
                        moveTo(px2, cloud2.getY() - py2, 0.5f),
                        moveTo(px3, cloud2.getY() + py2, 0.5f),
                        moveTo(px4, cloud2.getY() - py1, 0.5f),

                        moveTo(-300, cloud2.getY(), 0.5f),

                        run(new Runnable() {
                            public void run() {
                                // Switches back to the cloud texture while the actor is off
                                // screen, before the 10 s wait.
                                cloud2.setTexture("cloud3");
                            }
                        }),


                        delay(10),
                        alpha(0),
                        moveTo(posX, cloud2.getY()),
                        fadeIn(1.5f),

                        run(new Runnable() {
                            public void run() {

                                // Same loop as in cloudsInit, started from posX; the first leg to
                                // -143 takes the full 90 s whatever the distance.
                                cloud2.addAction(
                                        forever(
                                                sequence(delay(0.7f),
                                                        moveTo(-143, 400, 90),
                                                        moveTo(960, 400))));
                                cloud2.setTouchable(Touchable.enabled);
                            }
                        })));
                return true;
            }
        });

        cloud1.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;

                vibrate();
                // cloud1 flies off sideways instead of down, so x is saved here, while y is read
                // when the sequence is built.
                final float posX = cloud1.getX();

                cloud1.setTouchable(Touchable.disabled);
                cloud1.clearActions();

                whistle.play(0.5f);
                // It flies left to x -350 in 0.5 s at its current height.
                cloud1.addAction(sequence(
                        moveTo(-350, cloud1.getY(), 0.5f),
                        delay(10),
                        alpha(0),
                        moveTo(posX, cloud1.getY()),
                        fadeIn(1.5f),


                        run(new Runnable() {
                            public void run() {
                                cloud1.addAction(
                                        forever(
                                                sequence(delay(0.7f),
                                                        moveTo(-170, 400, 60),
                                                        moveTo(960, 400))));
                                cloud1.setTouchable(Touchable.enabled);
                            }
                        })));


                return true;
            }
        });
    }

    private void backgroundInit() {

        // The background also owns the music, and playMusic starts it as soon as the scene is
        // built.
        background = new MyBackground(0, 0, "bgRompeCabezaGame");

        background.playMusic();
    }

    private void tree3Init() {

        // At y 245, which is also the height apple6 falls to in the handler below.
        tree3 = new MyForeground(400, 245, "tree3");
        tree3.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;

                vibrate();
                // Disabled at once and enabled again only by the last step of apple6's sequence,
                // about 5.1 s later (1 + 3 + 0.55 + 0.55).
                tree3.setTouchable(Touchable.disabled);
                tree.play();
                grassHit.play();
                // The apple bounces down to y 245 and waits 3 s. It then fades out, jumps
                // invisibly back to 380 and fades in.
                apple6.addAction(
                        sequence(
                                moveTo(apple6.getX(), 245, 1, Interpolation.bounceOut),
                                delay(3),
                                fadeOut(0.55f),
                                moveTo(apple6.getX(), 380),
                                fadeIn(0.55f),

                                run(new Runnable() {
                                    public void run() {
                                        tree3.setTouchable(Touchable.enabled);
                                    }
                                })));


                return true;
            }
        });


    }

    private void tree2Init() {

        // Uses the same tree3 texture, placed at the left edge; its handler drops apple1, apple2
        // and apple3.
        tree2 = new MyForeground(0, 260, "tree3");
        tree2.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;
                vibrate();
                tree2.setTouchable(Touchable.disabled);
                // The apple sound plays from the handler, while grassHit plays from the first step
                // of apple1's sequence.
                apple.play();

                // The three apples fall to y 260 with staggered times of 0.7, 0.8 and 1 s, and
                // each returns to its own start height.
                apple1.addAction(
                        sequence(


                                run(new Runnable() {
                                    public void run() {
                                        grassHit.play();
                                    }
                                }),


                                moveTo(apple1.getX(), 260, 0.7f, Interpolation.bounceOut),
                                delay(3),
                                fadeOut(0.55f),
                                moveTo(apple1.getX(), 380),
                                fadeIn(0.55f)));

                apple2.addAction(
                        sequence(


                                moveTo(apple2.getX(), 260, 0.8f, Interpolation.bounceOut),
                                delay(3),
                                fadeOut(0.55f),
                                moveTo(apple2.getX(), 360),
                                fadeIn(0.55f)));


                // apple3 has the longest fall, so its sequence ends last (5.1 s against 4.8 and
                // 4.9 s), which is why only its final step enables tree2 again.
                apple3.addAction(
                        sequence(


                                moveTo(apple3.getX(), 260, 1, Interpolation.bounceOut),
                                delay(3),
                                fadeOut(0.55f),
                                moveTo(apple3.getX(), 390),
                                fadeIn(0.55f),


                                run(new Runnable() {
                                    public void run() {
                                        tree2.setTouchable(Touchable.enabled);

                                    }
                                })));


                return true;
            }
        });


    }

    private void tree1Init() {

        // Scaled to 0.9; its handler drops apple4 and apple5 to y 270.
        tree1 = new MyForeground(650, 270, "tree3");
        tree1.setScale(0.9f);
        tree1.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;

                vibrate();
                // This handler plays only grassHit. tree1 is disabled by a run step inside
                // apple4's sequence, which takes effect when the stage next acts, rather than
                // directly in the handler.
                apple4.addAction(
                        sequence(
                                run(new Runnable() {
                                    public void run() {
                                        grassHit.play();
                                    }
                                }),

                                run(new Runnable() {

                                    public void run() {
                                        tree1.setTouchable(Touchable.disabled);
                                    }
                                }),
                                moveTo(apple4.getX(), 270, 1, Interpolation.bounceOut),
                                delay(3),
                                fadeOut(0.55f),
                                moveTo(apple4.getX(), 400),
                                fadeIn(0.55f),

                                run(new Runnable() {
                                    public void run() {
                                        tree1.setTouchable(Touchable.enabled);
                                    }
                                })));


                // apple5 falls in 0.9 s, so apple4, at 1 s, finishes last and is the one whose
                // final step enables tree1 again.
                apple5.addAction(
                        sequence(


                                moveTo(apple5.getX(), 270, 0.9f, Interpolation.bounceOut),
                                delay(3),
                                fadeOut(0.55f),
                                moveTo(apple5.getX(), 370),
                                fadeIn(0.55f)));


                return true;
            }
        });

    }

    private void musicInit() {

        music = new MyButton(20, 20, "music");
        music.setScale(0.7f);
        music.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;

                        vibrate();

                        // A true isTouch here marks the music as stopped, so this tap restarts it
                        // and clears the flag; otherwise the tap stops the music and sets the
                        // flag.
                        if (music.isTouch()) {
                            background.playMusic();
                            music.setTouch(false);

                        } else {
                            background.stopMusic();
                            music.setTouch(true);

                        }

                return true;
            }
        });

    }

    private void animalSoundsInit() {

        animalSounds = new MyButton(10, 100, "1");
        animalSounds.setScale(0.45f);
        animalSounds.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;

                vibrate();
                // Flips the flag. In scrollMoreAnimals and voiceChange, true selects the
                // animalsSoundEffects folder and false selects the animalsSoundsName folder.
                if (!animalSounds.isTouch()) {
                    animalSounds.setTouch(true);

                } else {
                    animalSounds.setTouch(false);

                }


                // Reloads the six sounds of the current set from the newly chosen folder; the
                // textures stay as they are.
                voiceChange();

                return true;
            }
        });

    }

    private void moreAnimalsInit() {
        more = new MyButton(25, 190, "more");
        more.setScale(0.7f);
        more.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;

                vibrate();
                        // The interstitial check runs before the set advances, so it fires on the
                        // tap that leaves set 5 for set 0.
                        if(showAds){
                        showAds=false;
                        actionResolver.showOrLoadInterstital();
                        }
                        // Advances and wraps: from 5 the increment gives 6, which resets to 0, so
                        // the sets cycle 0, 1, 2, 3, 4, 5, 0.
                        setAnimal++;


                        if (setAnimal == 6) {


                            setAnimal = 0;

                        }
                        more.setTouch(true);
                        scrollMoreAnimals();

                return true;
            }
        });

    }

    /**
     * Applies the set in setAnimal. It disposes the six current animal sounds, loads new ones from
     * the folder chosen by the animalSounds flag, and gives each animal and its badge the set's
     * texture. Each branch maps files to slots in its own order; in set 1, for example, the perro
     * slot gets sheep and the vaca slot gets kangoroo.
     */
    private void scrollMoreAnimals() {

        // Each field must hold a loaded sound here; disposing first releases the sounds that the
        // branch below replaces.
        CowSound.dispose();
        LionSound.dispose();
        PigSound.dispose();
        DogSound.dispose();
        BeeSound.dispose();
        ElephantSound.dispose();

        // Set 0 is also the start state, because the constructor ends by calling this method while
        // setAnimal is 0.
        if (setAnimal == 0) {
            if (animalSounds.isTouch()) {
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/cow.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/lion.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/pig.mp3"));
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/dog.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/bee.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/elephant.mp3"));
            } else {
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/cow.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/lion.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/pig.mp3"));
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/dog.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/bee.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/elephant.mp3"));
            }



            perro.setTexture("perro2");
            talkPerro.setTexture("perro2");

            vaca.setTexture("vaca");
            talkVaca.setTexture("vaca");

            tigre.setTexture("leon");
            talktigre.setTexture("leon");

            Cerdo.setTexture("cerdo");
            talkpig.setTexture("cerdo");

            bee.setTexture("abeja");
            talkBee.setTexture("abeja");


            elefante.setTexture("elefante");
            talkelefante.setTexture("elefante");

        } else if (setAnimal == 1) {
            if (animalSounds.isTouch()) {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/sheep.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/kangoroo.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/beaver.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/mice.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/rabbit.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/horse.mp3"));
            }else {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/sheep.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/kangoroo.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/beaver.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/mice.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/rabbit.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/horse.mp3"));
            }
            perro.setTexture("oveja");
            talkPerro.setTexture("oveja");

            vaca.setTexture("canguro");
            talkVaca.setTexture("canguro");

            tigre.setTexture("castor");
            talktigre.setTexture("castor");

            Cerdo.setTexture("raton");
            talkpig.setTexture("raton");

            bee.setTexture("conejo");
            talkBee.setTexture("conejo");

            elefante.setTexture("caballo");
            talkelefante.setTexture("caballo");


        } else if (setAnimal == 2) {
            if (animalSounds.isTouch()) {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/moose.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/hipopotamus.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/giraffe.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/turkey2.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/cat.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/leopard.mp3"));
            }else {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/moose.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/hipopotamus.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/giraffe.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/turkey.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/cat.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/leopard.mp3"));
            }
            perro.setTexture("alce");
            talkPerro.setTexture("alce");

            vaca.setTexture("hipopotamo");
            talkVaca.setTexture("hipopotamo");

            tigre.setTexture("jirafa");
            talktigre.setTexture("jirafa");

            Cerdo.setTexture("pavo");
            talkpig.setTexture("pavo");

            bee.setTexture("gato");
            talkBee.setTexture("gato");

            elefante.setTexture("leopard");
            talkelefante.setTexture("leopardo");


        } else if (setAnimal == 3) {
            if (animalSounds.isTouch()) {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/rooster2.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/monkey.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/duck.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/seal.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/frog.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/zebra.mp3"));
            }else {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/rooster.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/monkey.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/duck.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/seal.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/frog.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/zebra.mp3"));
            }
            perro.setTexture("gallina");
            talkPerro.setTexture("gallina");

            vaca.setTexture("mono");
            talkVaca.setTexture("mono");

            tigre.setTexture("pato");
            talktigre.setTexture("pato");

            Cerdo.setTexture("seal");
            talkpig.setTexture("seal");

            bee.setTexture("rana");
            talkBee.setTexture("rana");

            elefante.setTexture("cebra");
            talkelefante.setTexture("cebra");

        } else if (setAnimal == 4) {
            if (animalSounds.isTouch()) {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/rhinoceros.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/squirrel.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/donkey.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/chicken.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/raccoon.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/bear.mp3"));
            }else {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/rhinoceros.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/squirrel.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/donkey.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/chicken.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/raccoon.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/bear.mp3"));
            }
            perro.setTexture("rinoceronte");
            talkPerro.setTexture("rinoceronte");

            vaca.setTexture("ardilla");
            talkVaca.setTexture("ardilla");

            tigre.setTexture("burro");
            talktigre.setTexture("burro");

            Cerdo.setTexture("pollito");
            talkpig.setTexture("pollito");

            bee.setTexture("raccoon");
            talkBee.setTexture("raccoon");

            elefante.setTexture("oso");
            talkelefante.setTexture("oso");


        }
        else if (setAnimal == 5) {
            if(animalSounds.isTouch()){
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/snake2.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/panda.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/penguin.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/owl.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/ladybug5.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/turtle.mp3"));

            }else {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/snake.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/panda.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/penguin.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/owl.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/ladybug.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/turtle.mp3"));
            }
                // Set 5 arms the interstitial for the next tap on more.
                showAds=true;

            perro.setTexture("serpiente");
            talkPerro.setTexture("serpiente");

            vaca.setTexture("panda");
            talkVaca.setTexture("panda");

            tigre.setTexture("pinguino2");
            talktigre.setTexture("pinguino2");

            Cerdo.setTexture("buho");
            talkpig.setTexture("buho");

            bee.setTexture("ladybug");
            talkBee.setTexture("ladybug");

            elefante.setTexture("tortuga");
            talkelefante.setTexture("tortuga");


        }

    }

    /**
     * Does the same dispose and load for the current set as scrollMoreAnimals, but leaves the
     * textures alone; it is called when the sound style flips.
     */
    private void voiceChange() {
        CowSound.dispose();
        LionSound.dispose();
        PigSound.dispose();
        DogSound.dispose();
        BeeSound.dispose();
        ElephantSound.dispose();

        if (setAnimal == 0) {

            if (animalSounds.isTouch()) {
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/cow.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/lion.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/pig.mp3"));
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/dog.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/bee.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/elephant.mp3"));
            } else {
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/cow.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/lion.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/pig.mp3"));
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/dog.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/bee.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/elephant.mp3"));
            }

        } else if (setAnimal == 1) {
            if (animalSounds.isTouch()) {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/sheep.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/kangoroo.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/beaver.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/mice.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/rabbit.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/horse.mp3"));
            }else {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/sheep.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/kangoroo.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/beaver.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/mice.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/rabbit.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/horse.mp3"));
            }


        } else if (setAnimal == 2) {
            if (animalSounds.isTouch()) {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/moose.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/hipopotamus.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/giraffe.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/turkey2.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/cat.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/leopard.mp3"));
            }else {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/moose.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/hipopotamus.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/giraffe.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/turkey.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/cat.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/leopard.mp3"));
            }


        } else if (setAnimal == 3) {
            if (animalSounds.isTouch()) {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/rooster2.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/monkey.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/duck.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/seal.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/frog.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/zebra.mp3"));

            }else {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/rooster.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/monkey.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/duck.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/seal.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/frog.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/zebra.mp3"));
            }


        } else if (setAnimal == 4) {
            if (animalSounds.isTouch()) {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/rhinoceros.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/squirrel.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/donkey.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/chicken.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/raccoon.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/bear.mp3"));
            }else {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/rhinoceros.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/squirrel.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/donkey.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/chicken.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/raccoon.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/bear.mp3"));
            }
        }
        else if (setAnimal == 5) {
            if (animalSounds.isTouch()) {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/snake2.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/panda.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/penguin.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/owl.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/ladybug5.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundEffects/turtle.mp3"));
            }else {
                DogSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/snake.mp3"));
                CowSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/panda.mp3"));
                LionSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/penguin.mp3"));
                PigSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/owl.mp3"));
                BeeSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/ladybug.mp3"));
                ElephantSound = Gdx.audio.newSound(Gdx.files.internal("animalsSoundsName/turtle.mp3"));
            }
        }


    }

    /**
     * Draw order follows add order, so later actors paint over earlier ones and are hit-tested
     * first. From back to front the order is background, sun, clouds, trees, flower and apples,
     * animals, badges, buttons, and tost on top.
     */
    private void stageAddActors() {
        stage.addActor(background);
        stage.addActor(sun);

        stage.addActor(cloud4);
        stage.addActor(cloud3);
        stage.addActor(cloud2);
        stage.addActor(cloud1);


        stage.addActor(tree1);
        stage.addActor(tree2);
        stage.addActor(tree3);

        stage.addActor(flor2);
        stage.addActor(apple1);
        stage.addActor(apple2);
        stage.addActor(apple3);
        stage.addActor(apple4);
        stage.addActor(apple5);
        stage.addActor(apple6);


        stage.addActor(elefante);
        stage.addActor(bee);
        stage.addActor(perro);
        stage.addActor(Cerdo);
        stage.addActor(vaca);
        stage.addActor(tigre);

        stage.addActor(talkelefante);
        stage.addActor(talkpig);
        stage.addActor(talkPerro);
        stage.addActor(talktigre);
        stage.addActor(talkVaca);
        stage.addActor(talkBee);

        stage.addActor(music);
        stage.addActor(more);
        stage.addActor(animalSounds);

        stage.addActor(tost);


    }

    private void cowInit() {

        // The badge sits up and to the left of its animal: badge at (710, 300), vaca at (800,
        // 245). Each animal's y in these init methods is the rest height that animalSalto brings
        // it back to, so the two must change together.
        talkVaca = new MyForeground(710, 300, "vaca");
        talkVaca.setScale(0.35f);
        talkVaca.setTouchable(Touchable.disabled);

        vaca = new MyAnimal(800, 245, "vaca");
        vaca.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;


                vibrate();

                // Passes a fixed key rather than the current texture, so the same branch runs
                // whichever set is shown.
                animalSalto("vaca");


                return true;
            }
        });

    }

    private void tigreInit() {

        talktigre = new MyForeground(410, 300, "leon");
        talktigre.setScale(0.35f);
        talktigre.setTouchable(Touchable.disabled);

        tigre = new MyAnimal(500, 245, "leon");
        tigre.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;


                vibrate();

                // "Cat" selects the tigre branch; animalSalto matches keys ignoring case.
                animalSalto("Cat");
                return true;
            }
        });

    }

    private void dogInit() {
        talkPerro = new MyForeground(710, 130, "perro2");
        talkPerro.setScale(0.35f);
        talkPerro.setTouchable(Touchable.disabled);

        perro = new MyAnimal(800, 45, "perro2");
        perro.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;
                vibrate();
                // The key happens to equal the set 0 texture, but it only selects the perro
                // branch.
                animalSalto("perro2");

                return true;
            }
        });

    }

    private void pigInit() {


        talkpig = new MyForeground(110, 130, "cerdo");
        talkpig.setScale(0.35f);
        talkpig.setTouchable(Touchable.disabled);

        Cerdo = new MyAnimal(200, 65, "cerdo");
        Cerdo.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;


                vibrate();
                // Selects the Cerdo branch, whose rest height is 65.
                animalSalto("cerdo");


                return true;
            }
        });
    }

    private void beeInit() {
        talkBee = new MyForeground(410, 130, "abeja");
        talkBee.setScale(0.35f);
        talkBee.setTouchable(Touchable.disabled);

        bee = new MyAnimal(500, 65, "abeja");
        bee.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;


                vibrate();
                // Selects the bee branch, whose rest height is 65.
                animalSalto("Bee");


                return true;
            }
        });

    }


    private void elefanteInit() {

        talkelefante = new MyForeground(110, 300, "elefante");
        talkelefante.setScale(0.35f);
        talkelefante.setTouchable(Touchable.disabled);

        elefante = new MyAnimal(200, 245, "elefante");
        elefante.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;

                vibrate();

                // Selects the elefante branch, whose rest height is 245.
                animalSalto("Elefante");

                return true;
            }
        });

    }


    private void stageEntrace() {

        // Only one entrance exists, the slide in from the left.
        leftEntrance();
    }



    /**
     * Stops the running actions, drift loops included, of the animals, badges, sun and clouds in
     * this list. Clearing an actor part way through a sequence also drops the run step that would
     * enable its touch again.
     */
    protected void clearAllActions() {

        vaca.clearActions();
        Cerdo.clearActions();
        perro.clearActions();
        tigre.clearActions();
        bee.clearActions();

        talktigre.clearActions();
        talkPerro.clearActions();
        talkVaca.clearActions();
        talkpig.clearActions();
        talkBee.clearActions();

        sun.clearActions();

        cloud1.clearActions();
        cloud2.clearActions();
        cloud3.clearActions();
        cloud4.clearActions();


    }


    //MAIN MENU ENTRANCES ==========================================================================

    private void leftEntrance() {

        // Stage actions apply to the stage's root group: an instant shift of 270 to the left and
        // full transparency. After 0.7 s the root slides back to (0, 0) over 2.5 s with elastic
        // overshoot while fading in over 0.7 s.
        stage.addAction(moveBy(-270, 0));
        stage.addAction(alpha(0));
        stage.addAction(sequence(delay(0.7f),
                parallel(moveTo(0, 0, 2.5f, Interpolation.elasticOut),
                        fadeIn(0.7f))));

    }


    /**
     * Picks the branch by key and does six nearly identical things. It plays the slot's sound,
     * disables the animal, queues the trick chosen by count, advances count modulo 4, and fades
     * the badge out and back in over 2 s, after which the animal is enabled again. A key that
     * matches no branch does nothing.
     */
    public void animalSalto(String animalSelect) {
        if (animalSelect.equalsIgnoreCase("Elefante")) {
            ElephantSound.play();
            elefante.setTouchable(Touchable.disabled);

            // count 0 is a hop: up 30 px in 0.3 s, then an elastic drop back to rest at 245 in 0.5
            // s.
            if (count == 0) {
                elefante.addAction(sequence(
                        moveTo(elefante.getX(), 275, 0.3f),
                        moveTo(elefante.getX(), 245, 0.5f, Interpolation.elasticOut)));
            } else if (count == 1) {
                // count 1 is a grow: the scale goes up by 0.5 and back down by the same amount, so
                // the net change is zero.
                elefante.addAction(sequence(
                        scaleBy(0.5f, 0.5f, 0.2f),
                        scaleBy(-0.5f, -0.5f, 0.5f, Interpolation.elasticOut)));
            } else if (count == 2) {
                // count 2 is a wobble: rotations of +45, -90 and +45 add up to zero, so the actor
                // ends upright after 1.1 s.
                elefante.addAction(sequence(
                        rotateBy(45, 0.2f),
                        rotateBy(-90, 0.2f),
                        rotateBy(45, 0.7f, Interpolation.elasticOut)));
            } else if (count == 3) {
                // count 3 is a jump: it rises 90 px to 335 while spinning -360, then drops back to
                // 245. x is read when the sequence is built, so it stays the same.
                elefante.addAction(sequence(
                        parallel(moveTo(elefante.getX(), 335, 0.3f),
                                rotateBy(-360, 0.5f)),
                        moveTo(elefante.getX(), 245, 0.5f, Interpolation.elasticOut)));
            }
            // Wraps after the fourth trick: 3 becomes 4, which resets to 0.
            count = count + 1;
            if (count == 4) {
                count = 0;
            }
            // The 2 s badge fade outlasts the longest trick of 1.1 s, so a trick is always
            // finished before the animal can be tapped again and tricks never stack.
            talkelefante.addAction(sequence(
                    fadeOut(1f),
                    fadeIn(1f, Interpolation.exp10In),
                    run(new Runnable() {
                        public void run() {
                            elefante.setTouchable(Touchable.enabled);
                        }
                    })));


        } else if (animalSelect.equalsIgnoreCase("Cat")) {
            tigre.setTouchable(Touchable.disabled);
            LionSound.play();

            // Same four tricks for tigre, with a rest height of 245 and peaks at 275 and 335.
            if (count == 0) {
                tigre.addAction(sequence(
                        moveTo(tigre.getX(), 275, 0.3f),
                        moveTo(tigre.getX(), 245, 0.5f, Interpolation.elasticOut)));
            } else if (count == 1) {
                tigre.addAction(sequence(
                        scaleBy(0.5f, 0.5f, 0.2f),
                        scaleBy(-0.5f, -0.5f, 0.5f, Interpolation.elasticOut)));
            } else if (count == 2) {
                tigre.addAction(sequence(
                        rotateBy(45, 0.2f),
                        rotateBy(-90, 0.2f),
                        rotateBy(45, 0.7f, Interpolation.elasticOut)));
            } else if (count == 3) {
                tigre.addAction(sequence(
                        parallel(moveTo(tigre.getX(), 335, 0.3f),
                                rotateBy(-360, 0.5f)),
                        moveTo(tigre.getX(), 245, 0.5f, Interpolation.elasticOut)));
            }
            count = count + 1;
            if (count == 4) {
                count = 0;
            }
            talktigre.addAction(sequence(
                    fadeOut(1f),
                    fadeIn(1f, Interpolation.exp10In),
                    run(new Runnable() {
                        public void run() {
                            tigre.setTouchable(Touchable.enabled);
                        }
                    })));


        } else if (animalSelect.equalsIgnoreCase("cerdo")) {
            Cerdo.setTouchable(Touchable.disabled);
            PigSound.play();
            // Cerdo rests at 65, so the hop peaks at 95 and the jump at 155.
            if (count == 0) {
                Cerdo.addAction(sequence(
                        moveTo(Cerdo.getX(), 95, 0.3f),
                        moveTo(Cerdo.getX(), 65, 0.5f, Interpolation.elasticOut)));
            } else if (count == 1) {
                Cerdo.addAction(sequence(
                        scaleBy(0.5f, 0.5f, 0.2f),
                        scaleBy(-0.5f, -0.5f, 0.5f, Interpolation.elasticOut)));
            } else if (count == 2) {
                Cerdo.addAction(sequence(
                        rotateBy(45, 0.2f),
                        rotateBy(-90, 0.2f),
                        rotateBy(45, 0.7f, Interpolation.elasticOut)));
            } else if (count == 3) {
                Cerdo.addAction(sequence(
                        parallel(moveTo(Cerdo.getX(), 155, 0.3f),
                                rotateBy(-360, 0.5f)),
                        moveTo(Cerdo.getX(), 65, 0.5f, Interpolation.elasticOut)));
            }
            count = count + 1;
            if (count == 4) {
                count = 0;
            }
            talkpig.addAction(sequence(
                    fadeOut(1f),
                    fadeIn(1f, Interpolation.exp10In),
                    run(new Runnable() {
                        public void run() {
                            Cerdo.setTouchable(Touchable.enabled);
                        }
                    })));

        } else if (animalSelect.equalsIgnoreCase("Bee")) {
            bee.setTouchable(Touchable.disabled);
            BeeSound.play();
            // bee uses the same heights as Cerdo: rest 65, hop to 95, jump to 155.
            if (count == 0) {
                bee.addAction(sequence(
                        moveTo(bee.getX(), 95, 0.3f),
                        moveTo(bee.getX(), 65, 0.5f, Interpolation.elasticOut)));
            } else if (count == 1) {
                bee.addAction(sequence(
                        scaleBy(0.5f, 0.5f, 0.2f),
                        scaleBy(-0.5f, -0.5f, 0.5f, Interpolation.elasticOut)));
            } else if (count == 2) {
                bee.addAction(sequence(
                        rotateBy(45, 0.2f),
                        rotateBy(-90, 0.2f),
                        rotateBy(45, 0.7f, Interpolation.elasticOut)));
            } else if (count == 3) {
                bee.addAction(sequence(
                        parallel(moveTo(bee.getX(), 155, 0.3f),
                                rotateBy(-360, 0.5f)),
                        moveTo(bee.getX(), 65, 0.5f, Interpolation.elasticOut)));
            }
            count = count + 1;
            if (count == 4) {
                count = 0;
            }
            talkBee.addAction(sequence(
                    fadeOut(1f),
                    fadeIn(1f, Interpolation.exp10In),
                    run(new Runnable() {
                        public void run() {
                            bee.setTouchable(Touchable.enabled);
                        }
                    })));

        } else if (animalSelect.equalsIgnoreCase("perro2")) {
            perro.setTouchable(Touchable.disabled);
            DogSound.play();
            // perro rests lowest, at 45, so the hop peaks at 75 and the jump at 135.
            if (count == 0) {
                perro.addAction(sequence(
                        moveTo(perro.getX(), 75, 0.3f),
                        moveTo(perro.getX(), 45, 0.5f, Interpolation.elasticOut)));
            } else if (count == 1) {
                perro.addAction(sequence(
                        scaleBy(0.5f, 0.5f, 0.2f),
                        scaleBy(-0.5f, -0.5f, 0.5f, Interpolation.elasticOut)));
            } else if (count == 2) {
                perro.addAction(sequence(
                        rotateBy(45, 0.2f),
                        rotateBy(-90, 0.2f),
                        rotateBy(45, 0.7f, Interpolation.elasticOut)));
            } else if (count == 3) {
                perro.addAction(sequence(
                        parallel(moveTo(perro.getX(), 135, 0.3f),
                                rotateBy(-360, 0.5f)),
                        moveTo(perro.getX(), 45, 0.5f, Interpolation.elasticOut)));
            }
            count = count + 1;
            if (count == 4) {
                count = 0;
            }
            talkPerro.addAction(sequence(
                    fadeOut(1f),
                    fadeIn(1f, Interpolation.exp10In),
                    run(new Runnable() {
                        public void run() {
                            perro.setTouchable(Touchable.enabled);
                        }
                    })));

        } else if (animalSelect.equalsIgnoreCase("vaca")) {
            vaca.setTouchable(Touchable.disabled);
            CowSound.play();
            // vaca rests at 245, with peaks at 275 and 335, like elefante and tigre.
            if (count == 0) {
                vaca.addAction(sequence(
                        moveTo(vaca.getX(), 275, 0.3f),
                        moveTo(vaca.getX(), 245, 0.5f, Interpolation.elasticOut)));
            } else if (count == 1) {
                vaca.addAction(sequence(
                        scaleBy(0.5f, 0.5f, 0.2f),
                        scaleBy(-0.5f, -0.5f, 0.5f, Interpolation.elasticOut)));
            } else if (count == 2) {
                vaca.addAction(sequence(
                        rotateBy(45, 0.2f),
                        rotateBy(-90, 0.2f),
                        rotateBy(45, 0.7f, Interpolation.elasticOut)));
            } else if (count == 3) {
                vaca.addAction(sequence(
                        parallel(moveTo(vaca.getX(), 335, 0.3f),
                                rotateBy(-360, 0.5f)),
                        moveTo(vaca.getX(), 245, 0.5f, Interpolation.elasticOut)));
            }
            count = count + 1;
            if (count == 4) {
                count = 0;
            }
            talkVaca.addAction(sequence(
                    fadeOut(1f),
                    fadeIn(1f, Interpolation.exp10In),
                    run(new Runnable() {
                        public void run() {
                            vaca.setTouchable(Touchable.enabled);
                        }
                    })));


        }
    }


    /**
     * Called at the start of every touch handler in this class.
     */
    public void vibrate() {
        Gdx.input.vibrate(40); // Vibrate for 40 milliseconds
    }

    @Override
    public void hide() {
        // Everything is released on hide, so this instance cannot be shown again; showing the menu
        // again needs a new MainMenu.
        dispose();

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Disposes every sound and actor field and then the stage. The animal sound fields hold
     * whichever set and folder were loaded last, so those are the ones released here.
     */
    @Override
    public void dispose() {
        more.dispose();
        animalSounds.dispose();
        flor2.dispose();
        cloud.dispose();
        apple1.dispose();
        apple2.dispose();
        apple3.dispose();
        apple4.dispose();
        apple5.dispose();
        apple6.dispose();
        background.dispose();
        CowSound.dispose();
        LionSound.dispose();
        PigSound.dispose();
        DogSound.dispose();
        BeeSound.dispose();
        ElephantSound.dispose();
        cloud1.dispose();
        cloud2.dispose();
        cloud3.dispose();
        cloud4.dispose();
        grassHit.dispose();
        whistle.dispose();
        ufo.dispose();
        pop.dispose();
        apple.dispose();
        tree.dispose();
        music.dispose();
        Cerdo.dispose();
        tigre.dispose();
        perro.dispose();
        elefante.dispose();
        bee.dispose();
        vaca.dispose();
        sun.dispose();
        sunBoing.dispose();
        talkBee.dispose();
        talkpig.dispose();
        talktigre.dispose();
        talkPerro.dispose();
        talkVaca.dispose();
        talkelefante.dispose();
        tost.dispose();
        tree1.dispose();
        tree2.dispose();
        tree3.dispose();


        // Disposed after the actors it holds.
        stage.dispose();

    }
}
