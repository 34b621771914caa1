package framework.audio;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * One sound clip. Without a sound device or file there is no clip, and every call does nothing.
 */
public class MSound {

    private Clip clip = null;

    /**
     * Opens the file into a clip of its own. It runs inside AudioManager's constructor, so it
     * cannot use AudioManager.getInstance().
     */
    public MSound(String path) {
        try (AudioInputStream stream = AudioSystem.getAudioInputStream(new File(path))) {
            Clip opened = AudioSystem.getClip();
            opened.open(stream);
            clip = opened;
        } catch (Exception e) {
            System.err.println("No sound for " + path + " : " + e.getMessage());
        }
    }

    public MSound(Clip clip) {
        this.clip = clip;
    }

    /**
     * Plays the clip again from its start.
     */
    public void play() {
        if (clip == null)
            return;
        clip.stop();
        clip.setFramePosition(0);
        clip.start();
    }

    /**
     * Plays a one-off clip count more times after the first; once it stops, the clip is handed to
     * AudioManager to be closed.
     */
    public void play(int count) {
        if (clip == null)
            return;
        clip.addLineListener(event -> {
            if (event.getType() == LineEvent.Type.STOP) {
                AudioManager.getInstance().destroy(clip);
            }
        });
        clip.loop(count);
    }

    public void stop() {
        if (clip == null)
            return;
        clip.stop();
    }
}
