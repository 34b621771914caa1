/*
 * A zombie fighting on the plant side: it uses the zombie frames, walks right and draws mirrored.
 * Each update picks dead when hp is zero or below, eat when a target is set, or otherwise walk
 * with movement. target is cleared at the end of every update, so the caller must set it again
 * before each update to keep it eating. The frame observer removes the object near the end of the
 * dead animation.
 */
package game.game_model.plant;

import framework.animation.AnimationController;
import framework.animation.FrameObserver;
import framework.game_component.GameObject;
import framework.scene.SceneEngine;

import game.asset.GameAssetManager;
import game.game_logic.IAttackable;
import game.game_model.zombie.Zombie;

import java.awt.Graphics2D;

public class PlantZombie extends Plant implements FrameObserver, IAttackable {

    private Zombie target = null;
    
    public PlantZombie(int x, int y, int width, int height, int hp) {
        super(x, y, width, height, GameAssetManager.getInstance().zombieSprite);
        // Replaces the controller made in Plant's constructor, so only these three animations
        // exist.
        animation = new AnimationController();
        animation.addAnim("eat", 10, 29, 500f);
        animation.addAnim("walk", 0, 5, 800f);
        animation.addAnim("dead", 30, 34, 900f);
        
        // Registers itself as observer so notifiedFrame can delete it when the dead animation
        // reaches frame 33.
        animation.addFrameListener(this, this);
        animation.setAnim("walk");

        setHp( hp );
        setzIndex( 80 );
    }
    
    @Override
    public void render( Graphics2D g ) {
        // A mirrored draw that is 50 px wider than the box. For example, with x 0 and width 100,
        // it spans from 75 back to -75.
        g.drawImage(sprites.get(animation.getIndex()), getX()+ getWidth() - 25, getY(), -getWidth() - 50, getHeight(), null);
    }

    @Override
    public void notifiedFrame(int idx, GameObject gameObject) {
        // 33 lies inside the dead range 30–34, so deletion happens on that frame rather than on
        // the last one.
        if( idx == 33 ) {
            delete();
        }
    }
    
    @Override
    public void update() {
        if( getHp() <= 0 ) {
            animation.setAnim("dead");
        } else {
            if( target != null ) {
                animation.setAnim("eat");
            } else {
                animation.setAnim("walk");
                // The zombie only moves while walking; eating and dying keep it in place.
                setX(getX() + (int) SceneEngine.getInstance().deltaPower(7));
            }
        }
        
        animation.updateAnimation(SceneEngine.getInstance().deltaPower(500));
        // The eat state therefore lasts one update unless setTarget is called again before the
        // next one.
        target = null;
    }
    
    @Override
    public int attacked(int atk) {
        // Unlike Plant.attacked, this never deletes the object, so the dead animation can play and
        // notifiedFrame removes it.
        setHp(getHp() - atk);
        return IAttackable.STATUS_NO_STATUS;
    }
    
    public void setTarget( Zombie tar ) {
        this.target = tar;
    }
    
    public Zombie getTarget() {
        return target;
    }
}
