/*
 * A plant with a 49-frame idle animation (frames 0–48) that always draws facing right.
 */
package game.game_model.plant;

import game.asset.GameAssetManager;

import java.awt.Graphics2D;

public class Peashooter extends Plant {
    public Peashooter(int x, int y, int width, int height) {
        super(x, y, width, height, GameAssetManager.getInstance().peashooterSprite);
        animation.addAnim("idle", 0, 48, 100f);
        animation.setAnim("idle");
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds a new instance instead of using super.clone, so the copy gets its own
        // AnimationController and default hp 100.
        return new Peashooter( getX(), getY(), getWidth(), getHeight());
    }
    
    @Override
    public void render( Graphics2D g ) {
        // Ignores the isRight flag of Plant, so it never mirrors.
        g.drawImage(sprites.get(animation.getIndex()), getX(), getY(), getWidth(), getHeight(), null);
    }
}
