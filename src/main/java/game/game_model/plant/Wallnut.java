/*
 * A plant with hp 300 that shows worn single-frame states as it loses hp, drawn 15 px beyond each
 * side of its box.
 */
package game.game_model.plant;

import game.asset.GameAssetManager;

import java.awt.Graphics2D;

public class Wallnut extends Plant {
    public Wallnut(int x, int y, int width, int height) {
        super( x, y, width, height, GameAssetManager.getInstance().wallnutSprite);
        setHp( 300 );
        
        animation.addAnim("idle", 0, 47, 100f);
        animation.addAnim("attacked1", 48, 48, 100f);
        animation.addAnim("attacked2", 49, 49, 100f);
        
        animation.setAnim("idle");
    }
    
    @Override
    public void render( Graphics2D g ) {
        g.drawImage(sprites.get(animation.getIndex()), getX() - 15, getY() - 15, getWidth() + 30, getHeight() + 30, null);
    }
    
    @Override
    public void update() {
        super.update();
        // Checked after the animation has advanced. At 200 or below it shows frame 48, and at 100
        // or below frame 49; for example, hp 150 gives attacked1 and hp 80 gives attacked2.
        if( getHp() <= 100) {
            animation.setAnim("attacked2");
        } else if( getHp() <= 200 ) {
            animation.setAnim("attacked1");
        }
    }
}
