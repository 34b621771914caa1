/*
 * A plant with a six-frame idle loop that pauses on its last frame. It reports STATUS_GARLIC to
 * whatever attacks it, after taking the damage through Plant.
 */
package game.game_model.plant;

import framework.animation.FrameObserver;
import framework.game_component.GameObject;

import game.asset.GameAssetManager;
import game.game_logic.IAttackable;

public class Garlic extends Plant implements FrameObserver {
    
    public Garlic(int x, int y, int width, int height) {
        super( x, y, width, height, GameAssetManager.getInstance().garlicSprite );
        
        animation.addAnim("idle", 0, 5, 700f);
        
        animation.setAnim("idle");
    }
    
    @Override
    public void update() {
        super.update();
    }
    
    @Override
    public void addFrameListener(FrameObserver frameObserver) {
        // Ignores the argument and registers this object as its own observer. The constructor does
        // not do this, so the pause in notifiedFrame only happens after a call here.
        animation.addFrameListener(this, this);
    }

    @Override
    public void notifiedFrame(int idx, GameObject gameObject) {
        // Frame 5 is the last frame of the idle range 0–5, so the animation holds there through
        // stopAnimationFor(30).
        if( idx == 5 ) {
            animation.stopAnimationFor(30);
        }
    }

    @Override
    public int attacked(int atk) {
        // hp loss and deletion at zero still happen in Plant.attacked before the status is
        // returned.
        super.attacked(atk);
        return IAttackable.STATUS_GARLIC;
    }
    
    @Override
    public Object clone() {
        // Builds a fresh Garlic at the same box, with its own controller and default hp, and
        // without the frame listener.
        return new Garlic( getX(), getY(), getWidth(), getHeight());
    }
}
