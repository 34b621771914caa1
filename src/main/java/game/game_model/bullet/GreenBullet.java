/*
 * A pea projectile that moves right on every update and draws in one of three looks chosen by its
 * onFire and onIce flags. The constructor takes its images and flame frames from the shared
 * GameAssetManager and starts a three-frame flame animation. setFire and setIce only ever turn a
 * flag on. When both flags are set, the bullet behaves like a plain pea in render, getDmg and
 * isIcy.
 */
package game.game_model.bullet;

import framework.animation.AnimationController;
import framework.game_component.GameObject;
import framework.scene.SceneEngine;

import game.asset.GameAssetManager;

import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;

public class GreenBullet extends GameObject {

    private Image sprites_normal;
    private Image sprites_fire;
    private Image sprites_ice;
    private int dmg = 10;
    private boolean onFire = false, onIce = false;
    private ArrayList<Image> fires;
    private AnimationController animation;

    /**
     * Fire without ice doubles the base 10 to 20. Ice alone, fire plus ice, or neither all give
     * 10.
     */
    public int getDmg() {
        if (onFire && !onIce) {
            return dmg * 2;
        } else {
            return dmg;
        }

    }

    public GreenBullet(int x, int y, int width, int height) {
        super(x, y, width, height);
        this.sprites_normal = GameAssetManager.getInstance().getImage(GameAssetManager.imageIndex.BULLET);
        this.sprites_fire = GameAssetManager.getInstance().getImage(GameAssetManager.imageIndex.FIRE_PEA);
        this.sprites_ice = GameAssetManager.getInstance().getImage(GameAssetManager.imageIndex.ICE_PEA);
        animation = new AnimationController();
        fires = GameAssetManager.getInstance().fireSprite;
        // Frames 0–2 match the three images in fireSprite, so getIndex stays a valid index into
        // fires.
        animation.addAnim("fire", 0, 2, 300f);
        animation.setAnim("fire");
    }

    @Override
    public void render(Graphics2D g) {
        // With both flags set, neither of the first two branches matches, so the normal sprite is
        // drawn.
        if (!onFire && onIce) {
            g.drawImage(sprites_ice, getX() - 3, getY() - 3, getWidth() + 6, getHeight() + 6, null);
        } else if (onFire && !onIce) {
            // The flame trail is drawn first, shifted left behind the pea, so the enlarged fire
            // pea drawn next sits on top of it.
            g.drawImage(fires.get(animation.getIndex()), getX() - 51, getY() - 9, 80, 40, null);
            g.drawImage(sprites_fire, getX() - 7, getY() - 7, getWidth() + 14, getHeight() + 14, null);
        } else {
            g.drawImage(sprites_normal, getX(), getY(), getWidth(), getHeight(), null);
        }
    }

    @Override
    public void update() {
        // The (int) cast truncates toward zero, so a very small frame delta can move the bullet by
        // 0 pixels that update.
        setX(getX() + (int) SceneEngine.getInstance().deltaPower(40));
        animation.updateAnimation(SceneEngine.getInstance().deltaPower(500));
    }

    /**
     * Returns this so the call can be chained onto construction, as in new
     * GreenBullet(...).setFire().
     */
    public GreenBullet setFire() {
        onFire = true;
        return this;
    }

    public GreenBullet setIce() {
        onIce = true;
        return this;
    }

    /**
     * True only for ice without fire, which matches the ice branch of render.
     */
    public boolean isIcy() {
        if(!onFire && onIce) {
            return true;
        }
        return false;
    }
}
