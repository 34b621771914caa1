/*
 * A plant with a 47-frame idle animation (frames 0–46) that always draws facing right, using the
 * snow pea frames.
 */
package game.game_model.plant;

import game.asset.GameAssetManager;

import java.awt.Graphics2D;

public class SnowPea extends Plant {
    public SnowPea(int x, int y, int width, int height) {
        super(x, y, width, height, GameAssetManager.getInstance().snowPeaSprite);
        animation.addAnim("idle", 0, 46, 100f);
        animation.setAnim("idle");
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds a new instance so the copy has its own AnimationController and default hp.
        return new SnowPea( getX(), getY(), getWidth(), getHeight());
    }
    
    @Override
    public void render( Graphics2D g ) {
        g.drawImage(sprites.get(animation.getIndex()), getX(), getY(), getWidth(), getHeight(), null);
    }
}
