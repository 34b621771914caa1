package framework.animation;

import framework.game_component.GameObject;

import java.awt.Graphics2D;

/**
 * Lazily created single instance that shifts the view horizontally only.
 */
public class CameraController {


    private GameObject focusedObject = null;

    private static CameraController cameraController = null;

    private boolean isEnable = false;

    private CameraController() {
    }

    public void setFocusedObject(GameObject focusedObject) {
        this.focusedObject = focusedObject;
    }

    public static CameraController getInstance() {
        if (cameraController == null)
            cameraController = new CameraController();

        return cameraController;
    }


    public void updateCamera(Graphics2D g) {
        if (!isEnable)
            return;

        // Puts the focused object at x = 300: an object at 1000 translates by -700. Needs a
        // focused object whenever enabled.
        g.translate(-focusedObject.getX() + 300, 0);

    }

    public void enable(){
        isEnable = true;
    }

    public void disable() {
        isEnable = false;
    }

    public void resetCamera(Graphics2D g) {
        g.translate(0,0);
    }
}
