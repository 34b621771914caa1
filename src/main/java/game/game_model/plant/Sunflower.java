/*
 * A plant with a 55-frame idle animation and a sun countdown that callers step with countdownSun.
 * The counter starts at 5 in the constructor.
 */
package game.game_model.plant;

import game.asset.GameAssetManager;

import java.awt.Graphics2D;

public class Sunflower extends Plant {

    public static final int SUN_COME_INDEX = 6;
    private int sunCounter = 0;
    
    @Override
    public Object clone() {
        return new Sunflower( getX(), getY(), getWidth(), getHeight());
    }
    
    public Sunflower(int x, int y, int width, int height) {
        super(x, y, width, height, GameAssetManager.getInstance().sunflowerSprite);
        // Starting at 5, the first countdownSun call returns 4.
        sunCounter = 5;
        animation.addAnim("idle", 0, 54, 100f);
        animation.setAnim("idle");
    }

    @Override
    public void render(Graphics2D g) {
        g.drawImage(sprites.get(animation.getIndex()), getX(), getY(), getWidth(), getHeight(), null);

    }

    /**
     * Returns 4, 3, 2, 1, then 6, 5, 4, and so on. 0 is never returned, because reaching it resets
     * the counter to 6 in the same call.
     */
    public int countdownSun() {
        sunCounter--;
        if( sunCounter <= 0 ) {
            sunCounter = 6;
        }
        return sunCounter;
    }
}
