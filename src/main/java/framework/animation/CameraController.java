/*
 * Singleton that, when enabled, shifts the Graphics2D horizontally so the focused object appears
 * at x 300; resetCamera undoes that shift after drawing.
 */
package framework.animation;

import framework.game_component.GameObject;

import java.awt.Graphics2D;

public class CameraController {


    private GameObject focusedObject = null;

    private static CameraController cameraController = null;

    private boolean isEnable = false;

    /** The translation the last updateCamera applied, which resetCamera undoes. */
    private int shift = 0;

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
        // Zeroing first makes resetCamera do nothing while disabled.
        shift = 0;
        if (!isEnable)
            return;

        // For an object at x 500 the shift is -200; enabling needs a focused object set.
        shift = -focusedObject.getX() + 300;
        g.translate(shift, 0);

    }

    public void enable(){
        isEnable = true;
    }

    public void disable() {
        isEnable = false;
    }

    public void resetCamera(Graphics2D g) {
        g.translate(-shift, 0);
    }
}
