/*
 * Base class for plants: it pairs a shared frame list with its own AnimationController, and update
 * advances the animation. Subclasses add named animations in their constructors and may override
 * render or attacked. attacked lowers hp, which starts at 100, and deletes the plant once hp
 * reaches zero or below. The shoot flag and isCanAim let other code decide when to fire.
 */
package game.game_model.plant;

import framework.animation.AnimationController;
import framework.animation.FrameObserver;
import framework.game_component.GameObject;
import framework.scene.SceneEngine;

import game.game_logic.IAttackable;

import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;

public class Plant extends GameObject implements Cloneable, IAttackable {

    /**
     * Shares the list handed in by the caller, usually an asset manager list; it is not copied.
     */
    protected ArrayList<Image> sprites;
    protected AnimationController animation;
    private boolean isRight = true;
    private int hp = 100;
    private boolean shoot = false;

    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getHp() {
        return hp;
    }

    /**
     * A shallow copy, so the copy shares animation with the original until
     * cloneAnimationController gives it its own.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Plant(int x, int y, int width, int height, ArrayList<Image> sprite) {
        super(x, y, width, height);
        animation = new AnimationController();
        sprites = sprite;
    }

    public void cloneAnimationController() {
        try {
            animation = (AnimationController) animation.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void render(Graphics2D g) {
        if (isRight) {
            g.drawImage(sprites.get(animation.getIndex()), getX(), getY(), getWidth(), getHeight(), null);
        } else {
            // x moved right by the width plus a negative width mirrors the image horizontally
            // inside the same box.
            g.drawImage(sprites.get(animation.getIndex()), getX() + getWidth(), getY(), -getWidth(), getHeight(), null);
        }
    }

    public void addFrameListener(FrameObserver frameObserver) {
        animation.addFrameListener(frameObserver, this);
    }

    @Override
    public void update() {
        super.update();
        animation.updateAnimation(SceneEngine.getInstance().deltaPower(500));
    }

    @Override
    public int attacked(int atk) {
        // For example, with hp 100 and atk 30, hits leave 70, 40, 10, and the fourth hit reaches
        // -20 and deletes the plant.
        hp -= atk;
        if (hp <= 0) {
            delete();
        }
        // Subclasses override to report effects.
        return IAttackable.STATUS_NO_STATUS;
    }

    public void setShoot(boolean shoot) {
        this.shoot = shoot;
    }

    public boolean getShoot() {
        return shoot;
    }

    /**
     * The target's vertical midpoint must lie within the plant's height. Horizontally, the target
     * must overlap a span from the plant's left edge to 1000 px past its right edge. Example: a
     * plant at x 100 and width 80 aims at targets whose right edge is past 100 and whose left edge
     * is before 1180.
     */
    final public boolean isCanAim(GameObject g) {
        if (getX() < g.getX() + g.getWidth() && getX() + getWidth() + 1000 > g.getX()
                && getY() < g.getY() + g.getHeight() / 2 && getY() + getHeight() > g.getY() + g.getHeight() / 2) {
            return true;
        }
        return false;
    }


}
