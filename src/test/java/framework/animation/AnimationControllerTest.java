/*
 * Tests AnimationController's timing. Update time adds up until it reaches the clip's delay, and
 * then the index steps once. Observers are told each new index, and the index wraps back after
 * passing the clip's end. A hold can swallow steps, and switching to another clip name starts at
 * that clip's begin. The last test checks that the shared camera's translation is undone by
 * resetCamera.
 */
package framework.animation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import framework.game_component.GameObject;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AnimationControllerTest {

    private final List<Integer> told = new ArrayList<>();

    /**
     * Builds a controller that plays idle over begin..end at 100 ms a step. It also has a second
     * clip, "other" at 10..29, to switch to. Every index the observers are told is recorded in
     * told.
     */
    private AnimationController idle(int begin, int end) {
        AnimationController controller = new AnimationController();
        controller.addAnim("idle", begin, end, 100f);
        controller.addAnim("other", 10, 29, 100f);
        controller.setAnim("idle");
        controller.addFrameListener((index, object) -> told.add(index), null);
        return controller;
    }

    @Test
    void stepsOncePerDelayAndCarriesTheRest() {
        AnimationController controller = idle(0, 9);
        // Six 16 ms updates add up to 96 ms, under the 100 ms delay, so the index stays at 0. The
        // seventh update brings the total to 112, and the index steps once.
        for (int i = 0; i < 6; i++)
            controller.updateAnimation(16);
        assertEquals(0, controller.getIndex());
        controller.updateAnimation(16);
        assertEquals(1, controller.getIndex());
        // Even 262 ms gives only one step, not two. The 162 ms left over is kept, so just 38 ms
        // more reaches the delay again.
        controller.updateAnimation(250);
        assertEquals(2, controller.getIndex());
        controller.updateAnimation(38);
        assertEquals(3, controller.getIndex());
        assertEquals(List.of(1, 2, 3), told);
    }

    @Test
    void wrapsToTheBeginAfterTellingObserversTheIndexPastTheEnd() {
        // With begin 2 and end 3, the first 100 ms steps to 3. The second step tells observers 4,
        // and only then does the index wrap back to 2.
        AnimationController controller = idle(2, 3);
        controller.updateAnimation(100);
        controller.updateAnimation(100);
        assertEquals(List.of(3, 4), told);
        assertEquals(2, controller.getIndex());
    }

    @Test
    void anObserverMayAddAnotherDuringItsNotification() {
        AnimationController controller = idle(0, 9);
        // A listener added during a notification is not called for that step. Step one records 1
        // and adds a listener. Step two records 2 and adds another, and only the first added
        // listener records -2.
        controller.addFrameListener((index, object) ->
                controller.addFrameListener((added, o) -> told.add(-added), null), null);
        controller.updateAnimation(100);
        controller.updateAnimation(100);
        assertEquals(List.of(1, 2, -2), told);
    }

    @Test
    void stopAnimationForHoldsTheFrameThatManySteps() {
        AnimationController controller = idle(0, 9);
        // A hold of 2 swallows the next two steps without telling anyone. The third update steps
        // to 1.
        controller.stopAnimationFor(2);
        controller.updateAnimation(100);
        controller.updateAnimation(100);
        assertEquals(0, controller.getIndex());
        assertEquals(List.of(), told);
        controller.updateAnimation(100);
        assertEquals(1, controller.getIndex());
    }

    @Test
    void setAnimKeepsTheIndexForTheSameNameAndStartsAnotherAtItsBegin() {
        AnimationController controller = idle(0, 9);
        controller.updateAnimation(100);
        // Setting the name that is already playing keeps index 1. A different name jumps to its
        // own begin, 10.
        controller.setAnim("idle");
        assertEquals(1, controller.getIndex());
        controller.setAnim("other");
        assertEquals(10, controller.getIndex());
        assertEquals("other", controller.getAnim());
    }

    @Test
    void resetCameraUndoesTheCameraShift() {
        // CameraController is one shared instance. The test disables it again after use.
        CameraController camera = CameraController.getInstance();
        camera.setFocusedObject(new GameObject(1000, 0, 1, 1));
        camera.enable();
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        camera.updateCamera(g);
        assertEquals(-700, g.getTransform().getTranslateX());
        camera.resetCamera(g);
        camera.disable();
        assertEquals(0, g.getTransform().getTranslateX());
    }
}
