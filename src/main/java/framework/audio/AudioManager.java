/*
 * Singleton that owns the game's sounds. The constructor registers one MSound per SoundIndex key
 * from wav files under the working directory and starts a background thread that closes discarded
 * clips. Keyed sounds are played through play, while several one-off effects build a new clip from
 * file on each call. Clips handed to destroy are queued and closed later by that thread, not on
 * the caller's thread.
 */
package framework.audio;

import java.io.File;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class AudioManager {

    /**
     * TAP_3 and TAP_4 load the same files as TAP_1 and TAP_2, and POINT and POINT_2 share one
     * file.
     */
    public enum SoundIndex{
        BACKGROUND_GAME,
        BACKGROUND_MENU,
        PRE_GAME,
        ZOMBIE_COME_1,
        ZOMBIE_COME_2,
        TAP_1,
        TAP_2,
        TAP_3,
        TAP_4,
        PLANT_LIFT,
        POINT,
        POINT_2,
        SHOVEL,
    }


    /**
     * Holds the stream from the latest initializeClip call.
     */
    AudioInputStream stream;

    private static AudioManager audioManager = null;
    /**
     * Static map from key to sound, filled once in the constructor.
     */
    private static HashMap<Enum, MSound> hashSounds = new HashMap<Enum, MSound>();
    private Vector<Clip> trashs = new Vector<>();

    /**
     * Counts point sounds played, so play can alternate between the two keys.
     */
    int pointidx = 0;

    /**
     * On any failure the stack trace is printed and no exception reaches the caller; the returned
     * clip may then be null or unopened.
     */
    protected Clip initializeClip(String path) {
        Clip clip = null;

        try {
            stream = AudioSystem.getAudioInputStream(new File(path));
            clip = AudioSystem.getClip();
            clip.open(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The clip holds its own copy of the data, so the file can be closed.
        try {
            if (stream != null)
                stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clip;
    }

    /**
     * Closing is deferred, and the clip is only queued here.
     */
    public void destroy(Clip clip) {
        trashs.add(clip);
    }

    private void startDestroyer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls the queue every 50 milliseconds and closes at most one clip per pass,
                // oldest first, so a burst of discarded clips is closed over several passes.
                while (true) {

                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (!trashs.isEmpty()) {
                        Clip clip = trashs.remove(0);
                        clip.close();
                    }
                }
            }
        }).start();
    }

    /**
     * Every SoundIndex key is registered here, and play and stopAll rely on these entries.
     */
    private AudioManager() {

        setSound(SoundIndex.BACKGROUND_GAME, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/04 Grasswalk.wav"));
        setSound(SoundIndex.BACKGROUND_MENU, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/18 Crazy Dave IN-GAME.wav"));
        setSound(SoundIndex.PRE_GAME, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/03 Choose Your Seeds.wav"));
        setSound(SoundIndex.TAP_1, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/tap.wav"));
        setSound(SoundIndex.TAP_2, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/tap2.wav"));
        setSound(SoundIndex.TAP_3, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/tap.wav"));
        setSound(SoundIndex.TAP_4, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/tap2.wav"));
        setSound(SoundIndex.ZOMBIE_COME_1, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/awooga.wav"));
        setSound(SoundIndex.ZOMBIE_COME_2, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/groan.wav"));
        setSound(SoundIndex.PLANT_LIFT, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/seedlift.wav"));
        setSound(SoundIndex.POINT, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/points.wav"));
        setSound(SoundIndex.POINT_2, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/points.wav"));
        setSound(SoundIndex.SHOVEL, new MSound(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/shovel.wav"));


        startDestroyer();

    }

    /**
     * Creates the instance on the first call; if construction throws, the trace is printed and
     * null is returned, and the next call tries again.
     */
    public static AudioManager getInstance() {
        if (audioManager == null)
            try {
                audioManager = new AudioManager();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        return audioManager;
    }

    /**
     * The key must be one the constructor registered, because getSound yields null for any other
     * key.
     */
    public void play(Enum key){
        getSound(key).play();
    }

    protected void setSound(Enum key, MSound sound) {
        hashSounds.put(key, sound);
    }

    public MSound getSound(Enum key) {
        if (hashSounds.containsKey(key)) {
            return hashSounds.get(key);
        }

        System.err.println("key no found in audio manager");
        return null;
    }

    public void playNewTapSound() {
        Random r = new Random();

        // nextInt(2) returns 0 or 1, so this picks TAP_1 or TAP_2 with equal chance.
        switch (r.nextInt(2)) {
            case 0:
                play(SoundIndex.TAP_1);
                break;
            case 1:
                play(SoundIndex.TAP_2);
                break;
            case 2:
                play(SoundIndex.TAP_3);
                break;
            case 3:
                play(SoundIndex.TAP_4);
                break;
        }
    }

    public void playNewZombieSound() {
        Random r = new Random();
        switch (r.nextInt(2)) {
            case 0:
                play(SoundIndex.ZOMBIE_COME_1);
                break;
            case 1:
                play(SoundIndex.ZOMBIE_COME_2);
                break;
        }
    }

    /**
     * Opens the file again on each call and plays the new clip instead of a sound from the shared
     * map.
     */
    public void playNewChompSound() {
        MSound sound = new MSound(initializeClip(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/chomp.wav"));
        sound.play(0);
    }

    public void playNewPlantSound() {
        Random r = new Random();

        // Picks plant.wav or plant2.wav with equal chance, each loaded new.
        switch (r.nextInt(2)){
            case 0:
                MSound sound = new MSound(initializeClip(System.getProperty("user.dir") +
                        "/assets-kepvz/sounds/effect/plant.wav"));
                sound.play(0);
                break;
            case 1:
                MSound sound2 = new MSound(initializeClip(System.getProperty("user.dir") +
                        "/assets-kepvz/sounds/effect/plant2.wav"));
                sound2.play(0);
                break;

        }
    }

    public void playNewShovelSound() {
        play(SoundIndex.SHOVEL);
    }

    public void playNewPointSound() {
        // A pointidx of 0, 1, 2 plays POINT, POINT_2, POINT, so consecutive points use separate
        // sound objects for the same file.
        switch (pointidx % 2) {
            case 0:
                play(SoundIndex.POINT);
                break;
            case 1:
                play(SoundIndex.POINT_2);
                break;
        }
        pointidx++;
    }

    /**
     * Like the other one-off effects, this loads its file again on each call.
     */
    public void playNewReadySound() {
        MSound sound = new MSound(initializeClip(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/readysetplant.wav"));
        sound.play(0);
    }

    public void playNewSeedLiftSound() {
        play(SoundIndex.PLANT_LIFT);
    }

    public void playNewEvilSound() {
        MSound sound = new MSound(initializeClip(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/evillaugh.wav"));
        sound.play(0);
    }

    public void playNewScreamSound() {
        MSound sound = new MSound(initializeClip(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/scream.wav"));
        sound.play(0);
    }

    public void playNewLoseSound() {
        MSound sound = new MSound(initializeClip(System.getProperty("user.dir") +
                "/assets-kepvz/sounds/effect/losemusic.wav"));
        sound.play(0);
    }

    /**
     * Stops only the three background tracks; effect sounds are not stopped here.
     */
    public void stopAll(){

        getSound(SoundIndex.BACKGROUND_GAME).stop();
        getSound(SoundIndex.BACKGROUND_MENU).stop();
        getSound(SoundIndex.PRE_GAME).stop();
    }


}
