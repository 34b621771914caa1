/*
 * Plays named frame ranges over time. addAnim registers ranges and setAnim picks the active one.
 * Each updateAnimation call adds elapsed time, and once a full delay has passed it advances the
 * frame index, notifies every FrameObserver, then wraps the index back into the range. getIndex
 * and getAnim need setAnim to have found an animation first, and stopAnimationFor holds the index
 * for a number of delay periods.
 */
package framework.animation;

import framework.game_component.GameObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class AnimationController implements Cloneable {

    private ArrayList<Animation> animations;
    private Animation activeAnimation = null;
    private int index = 0;
    private double counter = 0;
    private Vector<FrameObserver> frameObservers = null;
    private GameObject gameObject;
    private int stopCounter = 0;

    /**
     * Object.clone is shallow, so a copy shares the animations list, the observer vector, the
     * active animation and the game object with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void updateAnimation() {
        updateAnimation(16.0d);
    }


    public void stopAnimationFor(int frame) {
        stopCounter = frame;
    }


    /**
     * With delay 100, a counter of 90 plus 16 gives 106, which is cut to 6 and advances the index
     * once; even a jump past two delays advances only one frame.
     */
    public void updateAnimation(double frameTime) {

        if (activeAnimation == null)
        {
            System.err.println("No Active Animation");
            return;
        }

        counter += frameTime;

        if (counter >= activeAnimation.getDelay()) {
            counter = counter % activeAnimation.getDelay();

            // Each elapsed delay uses up one pending stop instead of advancing, though the counter
            // is still reduced.
            if (stopCounter > 0){
                stopCounter--;
                return;
            }

            index++;


            // Observers run over a copy so they can add listeners while being notified; they see
            // the index before wrapping, which can be end plus one.
            Vector<FrameObserver> observers = (Vector<FrameObserver>) frameObservers.clone();
            for (FrameObserver observer : observers) {
                observer.notifiedFrame(index, gameObject);
            }

            if (index > activeAnimation.getEnd()) {
                index = activeAnimation.getBegin();
            }
            else if(index < activeAnimation.getBegin())
                index = activeAnimation.getEnd();

        }

    }

    public AnimationController() {
        animations = new ArrayList<>();
        frameObservers = new Vector<>();
    }


    public int getIndex() {
        if (index > activeAnimation.getEnd())
            index = activeAnimation.getBegin();
        else if(index < activeAnimation.getBegin())
            index = activeAnimation.getEnd();
        return index;
    }

    public void addAnim(String name, int begin, int end, float delay) {
        animations.add(new Animation(name, begin, end, delay));
    }


    public void addFrameListener(FrameObserver frameObserver, GameObject gameObject) {
        frameObservers.add(frameObserver);
        // Only the last game object is kept, and it is passed to every observer.
        this.gameObject = gameObject;
    }


    public void setAnim(String name) {

        // Returning on the same name keeps the index from resetting when this is called every
        // frame; among duplicate names, the first match wins.
        if (activeAnimation != null && activeAnimation.getName().equals(name))
            return;


        for (Animation animation : animations) {
            if (animation.getName().equals(name)) {

                activeAnimation = animation;
                index = animation.getBegin();
                return;
            }
        }

        System.err.println("Active Animation not found");
    }

    public String getAnim() {
        return activeAnimation.getName();
    }
}
