/*
 * Boots the game on the headless backend and replaces GL, input, graphics and audio with mocks
 * before each test. It finds the stage through the input processor the menu installs and reads the
 * menu's private actors by reflection. Taps and drags are fed to the stage in screen pixels, and
 * time moves only through fixed 0.1 s render frames. Every sound and music load is checked to
 * exist as a file and is recorded by path, so tests can fetch a clip's mock by file name.
 */
package com.jalnetor.Kidsgame.screens;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jalnetor.Kidsgame.ActionResolver;
import com.jalnetor.Kidsgame.Actors.MyAnimal;
import com.jalnetor.Kidsgame.Actors.MyBackground;
import com.jalnetor.Kidsgame.Actors.MyButton;
import com.jalnetor.Kidsgame.Actors.MyForeground;
import com.jalnetor.Kidsgame.KidsGame;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.mockito.invocation.InvocationOnMock;

/**
 * Runs the game as the desktop launcher does, on the headless backend with a mocked GL, input
 * and audio, and drives the menu through its stage.
 */
public class MainMenuTest {

    private GL20 gl;
    private Input input;
    private ActionResolver resolver;
    /**
     * One mock per path; a path loaded again replaces the earlier mock here, while loaded keeps
     * every load in order.
     */
    private final Map<String, Sound> sounds = new HashMap<>();
    private final Map<String, Music> musics = new HashMap<>();
    private final List<String> loaded = new ArrayList<>();
    private KidsGame game;
    private MainMenu menu;
    private Stage stage;

    @BeforeClass
    public static void headless() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the headless loop from rendering by itself, so only the tests'
        // explicit render calls move time forward.
        config.updatesPerSecond = -1;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
    }

    /**
     * Makes shader compile and link status queries report success and every other queried
     * parameter report 0. Every int-returning call gives 1, so texture and program handles are
     * nonzero. All remaining calls fall back to Mockito's defaults.
     */
    private static Object glAnswer(InvocationOnMock call) throws Throwable {
        String name = call.getMethod().getName();
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            int pname = call.getArgument(1);
            boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
            ((IntBuffer) call.getArgument(2)).put(0, ok ? 1 : 0);
        }
        return call.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(call);
    }

    @Before
    public void start() {
        // The same mock serves both GL entry points, so counting calls on gl sees every GL call
        // the game makes.
        Gdx.gl = Gdx.gl20 = gl = mock(GL20.class, MainMenuTest::glAnswer);
        Gdx.input = input = mock(Input.class);
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(960);
        when(Gdx.graphics.getHeight()).thenReturn(540);
        Gdx.audio = mock(Audio.class);
        // Each load is routed through record, which fails the test when the asset file is absent.
        when(Gdx.audio.newSound(any())).thenAnswer(call -> record(sounds, Sound.class, call));
        when(Gdx.audio.newMusic(any())).thenAnswer(call -> record(musics, Music.class, call));
        resolver = mock(ActionResolver.class);

        game = new KidsGame(resolver);
        game.create();
        // The resize runs before the stage is read, so stage-to-screen conversions use the 960 by
        // 540 viewport.
        game.resize(960, 540);
        menu = (MainMenu) game.getScreen();
        ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
        // verify expects exactly one setInputProcessor call, and the cast relies on that processor
        // being the menu's stage.
        verify(input).setInputProcessor(processor.capture());
        stage = (Stage) processor.getValue();
    }

    private <T> T record(Map<String, T> map, Class<T> type, InvocationOnMock call) {
        String path = call.<FileHandle>getArgument(0).path();
        // A mistyped asset path fails here instead of quietly returning a mock.
        assertTrue(path + " is missing", Gdx.files.internal(path).exists());
        T clip = mock(type);
        map.put(path, clip);
        loaded.add(path);
        return clip;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> owner, Object target, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    /**
     * name must match the MainMenu field exactly, including case, as with "Cerdo".
     */
    private <T> T actor(String name) throws Exception {
        return field(MainMenu.class, menu, name);
    }

    /**
     * Reads the private texture and returns the path of the file it was loaded from; this works
     * because a texture built from a file handle holds FileTextureData.
     */
    private static String image(Actor actor) throws Exception {
        Texture texture = field(MyForeground.class, actor, "texture");
        return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
    }

    /**
     * The stage expects screen pixels with y pointing down. With the 960 by 540 window, stage
     * (110, 430) becomes screen (110, 110).
     */
    private Vector2 screen(float stageX, float stageY) {
        return stage.stageToScreenCoordinates(new Vector2(stageX, stageY));
    }

    private void tap(String name) throws Exception {
        Actor actor = actor(name);
        // The centre is taken in the actor's local space, so its position, scale and rotation are
        // all accounted for.
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        Vector2 at = screen(centre.x, centre.y);
        // A down then up at the same point on pointer 0 and button 0 counts as one tap; the int
        // casts truncate fractions.
        stage.touchDown((int) at.x, (int) at.y, 0, 0);
        stage.touchUp((int) at.x, (int) at.y, 0, 0);
    }

    private void render(float seconds) {
        // The duration is rounded to whole 0.1 s frames: render(3.4f) runs 34 frames and
        // render(0.1f) runs one.
        for (int step = 0; step < Math.round(seconds * 10); step++) menu.render(0.1f);
    }

    /** Renders until the actor takes touch again and returns the seconds that took. */
    private float untilTouchable(Actor actor) {
        float t = 0;
        // Capped at 30 s. It returns 0 when the actor is already touchable, and the float sum of
        // 0.1 steps is only approximate.
        for (; !actor.isTouchable() && t < 30; t += 0.1f) menu.render(0.1f);
        return t;
    }

    private long calls(String glMethod) {
        // Counts calls made on the mock since it was created in start, so each test counts only
        // its own GL work.
        return mockingDetails(gl).getInvocations().stream()
                .filter(call -> call.getMethod().getName().equals(glMethod)).count();
    }

    @Test
    public void startShowsTheSceneAndATapOnAnAnimalPlaysItsClip() throws Exception {
        // 32 actors, with the background first and the hidden tost last, so it draws above
        // everything once shown.
        assertEquals(32, stage.getActors().size);
        assertTrue(stage.getActors().first() instanceof MyBackground);
        Actor tost = stage.getActors().peek();
        assertSame(actor("tost"), tost);
        assertFalse(tost.isVisible());
        int animals = 0, buttons = 0;
        for (Actor actor : stage.getActors()) {
            if (actor instanceof MyAnimal) animals++;
            if (actor instanceof MyButton) buttons++;
        }
        assertEquals(6, animals);
        assertEquals(3, buttons);
        assertEquals(0.35f, this.<Actor>actor("talkVaca").getScaleX(), 0);
        Music music = musics.get("bgSounds/bgRompeCabezaGame.ogg");
        verify(music).setLooping(true);
        verify(music, atLeastOnce()).play();

        // One 0.1 s frame in, the root group is still 270 units left and fully transparent; by
        // about 4 s its intro slide and fade have ended.
        render(0.1f);
        assertEquals(-270, stage.getRoot().getX(), 0);
        assertEquals(0, stage.getRoot().getColor().a, 0);
        render(4);
        assertEquals(0, stage.getRoot().getX(), 0);
        assertEquals(1, stage.getRoot().getColor().a, 0);

        // A tap on the cow plays its named clip once and vibrates for 40 ms.
        tap("vaca");
        verify(sounds.get("animalsSoundsName/cow.mp3")).play();
        verify(input).vibrate(40);
    }

    @Test
    public void sunFollowsTheFingerInTheSkyAndBouncesBackWhenItLeaves() throws Exception {
        Actor sun = actor("sun");
        Sound boing = sounds.get("bgSoundsEffects/boing.ogg");
        // grab lies on the sun; sky is a drag target inside the sky band, ground is below it at y
        // 380, and right is beyond the 960-wide world.
        Vector2 grab = screen(110, 430), sky = screen(500, 470), ground = screen(500, 380), right = screen(990, 470);

        // A drag on pointer 1 must leave the sun at its start x of 60.
        stage.touchDown((int) grab.x, (int) grab.y, 1, 0);
        stage.touchDragged((int) sky.x, (int) sky.y, 1);
        assertEquals(60, sun.getX(), 0);
        // Two taps with no drag must not pile up motions: the sun is left with just one return and
        // one drift action.
        for (int i = 0; i < 2; i++) {
            stage.touchDown((int) grab.x, (int) grab.y, 0, 0);
            stage.touchUp((int) grab.x, (int) grab.y, 0, 0);
        }
        assertEquals("a release with no drag leaves one return and one drift", 2, sun.getActions().size);

        for (Vector2 out : new Vector2[] {ground, right}) {
            stage.touchDown((int) grab.x, (int) grab.y, 0, 0);
            stage.touchDragged((int) sky.x, (int) sky.y, 0);
            // Dragging to stage (500, 470) puts the sun's corner 50 units left of and below the
            // finger.
            assertEquals(450, sun.getX(), 0.01f);
            assertEquals(420, sun.getY(), 0.01f);
            stage.touchDragged((int) out.x, (int) out.y, 0);
            stage.touchUp((int) out.x, (int) out.y, 0, 0);
            render(3.4f);
            // After 34 frames the sun must be back near (60, 450), whichever edge the finger left
            // by.
            assertEquals(60, sun.getX(), 5);
            assertEquals(450, sun.getY(), 1);
            // The second pass grabs at another point expected to lie on the returned, drifting
            // sun.
            grab = screen(155, 460);
        }
        // Two passes yield four boing plays in all.
        verify(boing, times(4)).play();
    }

    @Test
    public void tappedCloudsLeaveAndComeBackAfterTenSeconds() throws Exception {
        Actor cloud1 = actor("cloud1"), cloud3 = actor("cloud3"), cloud4 = actor("cloud4");
        tap("cloud1");
        tap("cloud3");
        tap("cloud4");
        // Each cloud whistles at half volume, but cloud.mp3 plays only once across the three taps.
        verify(sounds.get("bgSoundsEffects/whistle.ogg"), times(3)).play(0.5f);
        verify(sounds.get("bgSoundsEffects/cloud.mp3")).play();
        render(0.6f);
        // After 0.6 s cloud1 is off the left edge, and cloud3 and cloud4 are below the bottom
        // edge.
        assertEquals(-350, cloud1.getX(), 0);
        assertEquals(-300, cloud3.getY(), 0);
        assertEquals(-300, cloud4.getY(), 0);
        assertFalse(cloud1.isTouchable() || cloud3.isTouchable() || cloud4.isTouchable());

        // cloud4 takes more than 11 s to return, ending fully opaque at its start point with only
        // its ongoing loop action.
        assertTrue(untilTouchable(cloud4) > 11);
        assertEquals(900, cloud1.getX(), 0);
        assertEquals(300, cloud3.getX(), 0);
        assertEquals(420, cloud3.getY(), 0);
        assertEquals(60, cloud4.getX(), 0);
        assertEquals(450, cloud4.getY(), 0);
        assertEquals(1, cloud4.getColor().a, 0);
        assertTrue(cloud1.isTouchable() && cloud3.isTouchable());
        assertEquals(1, cloud4.getActions().size);
    }

    @Test
    public void cloud2TurnsIntoAUfoAndComesBackAsACloud() throws Exception {
        Actor cloud2 = actor("cloud2");
        tap("cloud2");
        verify(sounds.get("bgSoundsEffects/pop.ogg"), atLeastOnce()).play();
        // The tap swaps cloud2's image to the UFO at once; its UFO sound starts on a later frame
        // at half volume.
        assertEquals("fgImg/ufo.png", image(cloud2));
        render(0.2f);
        verify(sounds.get("bgSoundsEffects/ufo.ogg")).play(0.5f);
        render(4.6f);
        // At 4.8 s cloud2 must not yet be off screen, since its nine hops last 4.5 s.
        assertNotEquals("nine hops take 4.5 s", -300, cloud2.getX(), 0);
        render(1);
        assertEquals(-300, cloud2.getX(), 0);
        // Once gone, cloud2 is back to a cloud image (cloud3.png) and stays untouchable until it
        // re-enters at (800, 400).
        assertEquals("fgImg/cloud3.png", image(cloud2));
        assertFalse(cloud2.isTouchable());
        untilTouchable(cloud2);
        assertEquals(800, cloud2.getX(), 0);
        assertEquals(400, cloud2.getY(), 0);
        assertEquals(1, cloud2.getActions().size);
    }

    @Test
    public void treesDropTheirApplesAndTakeNoTapUntilTheyAreBack() throws Exception {
        String[] apples = {"apple1", "apple2", "apple3", "apple4", "apple5", "apple6"};
        float[] startY = {380, 360, 390, 400, 370, 380};
        float[] groundY = {260, 260, 260, 270, 270, 245};
        tap("tree3");
        tap("tree2");
        tap("tree1");
        // Three tree taps play the tree and apple sounds only once each, yet grass plays once per
        // tree as the apples land.
        verify(sounds.get("bgSoundsEffects/tree.mp3")).play();
        verify(sounds.get("bgSoundsEffects/apple.mp3")).play();
        render(1.2f);
        verify(sounds.get("bgSoundsEffects/grass.ogg"), times(3)).play();
        for (int i = 0; i < 6; i++) assertEquals(apples[i], groundY[i], this.<Actor>actor(apples[i]).getY(), 0);

        Actor tree1 = actor("tree1"), tree2 = actor("tree2"), tree3 = actor("tree3");
        assertFalse(tree1.isTouchable() || tree2.isTouchable() || tree3.isTouchable());
        // tree3 stays untouchable for more than 3.5 s; 0.2 s later the other two trees take taps
        // again and every apple is back at its start height.
        assertTrue(untilTouchable(tree3) > 3.5f);
        render(0.2f);
        assertTrue(tree1.isTouchable() && tree2.isTouchable());
        for (int i = 0; i < 6; i++) assertEquals(apples[i], startY[i], this.<Actor>actor(apples[i]).getY(), 0);
    }

    @Test
    public void animalsShareOneTrickCounterAndRestForTwoSeconds() throws Exception {
        String[] animals = {"vaca", "perro", "Cerdo", "bee", "elefante", "tigre"};
        String[] clips = {"cow", "dog", "pig", "bee", "elephant", "lion"};
        for (int i = 0; i < 6; i++) {
            Actor animal = actor(animals[i]);
            float y = animal.getY();
            tap(animals[i]);
            // The second tap falls inside the first trick and must be ignored, so the clip plays
            // only once.
            tap(animals[i]);
            verify(sounds.get("animalsSoundsName/" + clips[i] + ".mp3")).play();
            render(0.2f);
            // One counter, shared by all animals, steps through four tricks: jump, grow, spin,
            // then jump with spin. The fifth animal (i = 4) therefore jumps again.
            int trick = i % 4;
            assertEquals(animals[i], trick == 0 || trick == 3, animal.getY() > y + 10);
            assertEquals(animals[i], trick == 1, animal.getScaleX() > 1.2f);
            assertEquals(animals[i], trick >= 2, animal.getRotation() != 0);
            // Each animal rests for more than 1.5 s and ends at its start height.
            assertTrue(untilTouchable(animal) > 1.5f);
            assertEquals(y, animal.getY(), 0);
            // The rotation is cleared so the spin check on the next animal is not fooled by a
            // leftover angle.
            animal.setRotation(0);
        }

        for (Sound sound : sounds.values()) clearInvocations(sound);
        // An unknown name plays nothing and leaves the counter at 6, so perro's next trick is 6 %
        // 4 = 2, the spin, reaching 45 degrees after 0.2 s.
        menu.animalSalto("owl");
        for (Sound sound : sounds.values()) verifyNoInteractions(sound);
        Actor perro = actor("perro");
        tap("perro");
        render(0.2f);
        assertEquals(45, perro.getRotation(), 0.01f);
    }

    @Test
    public void musicButtonPausesAndPlaysTheBackgroundMusic() throws Exception {
        Music music = musics.get("bgSounds/bgRompeCabezaGame.ogg");
        clearInvocations(music);
        tap("music");
        tap("music");
        InOrder order = inOrder(music);
        // The first tap pauses the music and the second resumes it, in that order.
        order.verify(music).pause();
        order.verify(music).play();
    }

    @Test
    public void moreButtonLoadsTheNextSetInTheCurrentVoiceMode() throws Exception {
        String[] set1 = {"sheep", "kangoroo", "beaver", "mice", "rabbit", "horse"};
        loaded.clear();
        // One tap loads the next set's named clips and swaps both the animal and talk images, so
        // perro now shows a sheep and plays sheep.mp3.
        tap("more");
        for (String clip : set1) assertTrue(loaded.contains("animalsSoundsName/" + clip + ".mp3"));
        assertEquals("animalsImg/oveja.png", image(actor("perro")));
        assertEquals("fgImg/oveja.png", image(actor("talkPerro")));
        tap("perro");
        verify(sounds.get("animalsSoundsName/sheep.mp3")).play();

        loaded.clear();
        // Switching voice mode reloads exactly the six clips of the current set from the effects
        // folder and leaves the images unchanged.
        tap("animalSounds");
        for (String clip : set1) assertTrue(loaded.contains("animalsSoundEffects/" + clip + ".mp3"));
        assertEquals(6, loaded.size());
        assertEquals("animalsImg/oveja.png", image(actor("perro")));

        loaded.clear();
        // Four more taps reach set 5 with no ad. The next tap wraps to the first set (the cow
        // again) and asks for an interstitial, and only each later wrap asks again.
        for (int set = 2; set <= 5; set++) tap("more");
        assertTrue(loaded.contains("animalsSoundEffects/snake2.mp3"));
        verifyNoInteractions(resolver);
        tap("more");
        verify(resolver).showOrLoadInterstital();
        assertEquals("animalsImg/vaca.png", image(actor("vaca")));
        for (int set = 1; set <= 5; set++) tap("more");
        verify(resolver, times(1)).showOrLoadInterstital();
        tap("more");
        verify(resolver, times(2)).showOrLoadInterstital();
    }

    @Test
    public void resizeStretchesTheWorldToTheWindow() {
        when(Gdx.graphics.getWidth()).thenReturn(1920);
        when(Gdx.graphics.getHeight()).thenReturn(1080);
        game.resize(1920, 1080);
        assertEquals(1920, stage.getViewport().getScreenWidth());
        assertEquals(1080, stage.getViewport().getScreenHeight());
        // The world stays 960 by 540 and is stretched, so the window's top-right pixel (1920, 0)
        // maps to stage (960, 540).
        assertEquals(new Vector2(960, 540), stage.screenToStageCoordinates(new Vector2(1920, 0)));
    }

    @Test
    public void closingDisposesEveryTextureSoundMusicAndTheStage() {
        game.dispose();
        // Every generated texture must be deleted, and at least one shader program must be freed.
        assertEquals(calls("glGenTexture"), calls("glDeleteTexture"));
        assertTrue(calls("glDeleteProgram") > 0);
        // Only the latest mock per path is checked, since the map keeps one mock per path.
        for (Sound sound : sounds.values()) verify(sound, atLeastOnce()).dispose();
        for (Music music : musics.values()) verify(music).dispose();
    }

    @Test
    public void splashBackgroundIsSilentUntilAskedToPlay() {
        MyBackground splash = new MyBackground(0, 0);
        // A background built alone covers the whole 960 by 540 world.
        assertEquals(960, splash.getWidth(), 0);
        assertEquals(540, splash.getHeight(), 0);
        Music music = musics.get("bgSounds/bgSplash.ogg");
        verify(music, never()).play();
        splash.playMusic();
        splash.stopMusic();
        splash.playMusic2();
        splash.stopMusic2();
        InOrder order = inOrder(music);
        // Both play and stop pairs drive the same splash music, pausing rather than stopping it.
        order.verify(music).play();
        order.verify(music).pause();
        order.verify(music).play();
        order.verify(music).pause();
    }

    @Test
    public void clearAllActionsStopsLoopsAndTricksWhereTheyAre() throws Exception {
        // A 2 s render finishes part of the intro; then a tap starts the cow's trick, and one more
        // frame puts it in mid-motion before the clear.
        render(2);
        tap("vaca");
        render(0.1f);
        menu.clearAllActions();
        String[] names = {"sun", "cloud1", "cloud2", "cloud3", "cloud4", "vaca", "talkVaca"};
        List<Vector2> before = new ArrayList<>();
        for (String name : names) before.add(new Vector2(this.<Actor>actor(name).getX(), this.<Actor>actor(name).getY()));
        render(2);
        for (int i = 0; i < names.length; i++) {
            Actor actor = actor(names[i]);
            // Each actor must hold still where it was stopped and keep no action.
            assertEquals(names[i], before.get(i), new Vector2(actor.getX(), actor.getY()));
            assertEquals(names[i], 0, actor.getActions().size);
        }
    }
}
