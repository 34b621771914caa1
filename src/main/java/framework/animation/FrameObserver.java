/*
 * Callback that AnimationController fires each time its frame index advances.
 */
package framework.animation;

import framework.game_component.GameObject;

public interface FrameObserver {
    void notifiedFrame(int frameIndex, GameObject gameObject);
}
