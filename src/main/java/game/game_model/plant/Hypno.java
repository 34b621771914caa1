/*
 * A plant with a 50-frame idle animation and hp set to 50. Damage goes through Plant.attacked, and
 * the plant then reports STATUS_HYPNO to its attacker.
 */
package game.game_model.plant;

import game.asset.GameAssetManager;
import game.game_logic.IAttackable;

public class Hypno extends Plant {

    public Hypno(int x, int y, int width, int height) {
        super( x, y, width, height, GameAssetManager.getInstance().hypnoSprite );
        animation.addAnim("idle", 0, 49, 100f);
        animation.setAnim("idle");
        setHp( 50 );
    }
    
    @Override
    public int attacked( int atk ) {
        super.attacked(atk);
        return IAttackable.STATUS_HYPNO;
    }
}
