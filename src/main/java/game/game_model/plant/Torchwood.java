/*
 * A plant with hp 200 and a 56-frame idle animation, drawn enlarged.
 */
package game.game_model.plant;

import game.asset.GameAssetManager;

import java.awt.Graphics2D;

public class Torchwood extends Plant {

    @Override
    public Object clone() {
        return new Torchwood(getX(), getY(), getWidth(), getHeight());
    }

    public Torchwood(int x, int y, int width, int height) {
        super(x, y, width, height, GameAssetManager.getInstance().torchwoodSprite);
        animation.addAnim("idle", 0, 55, 100f);
        animation.setAnim("idle");
        setHp(200);
    }

    @Override
    public void render(Graphics2D g) {
        // Drawn 30 px beyond each side of its box, so the image is 60 px wider and taller than the
        // hit box.
        g.drawImage(sprites.get(animation.getIndex()), getX() - 30, getY() - 30, getWidth() + 60, getHeight() + 60, null);
    }
}
