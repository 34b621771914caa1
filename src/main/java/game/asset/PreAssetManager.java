/*
 * Loads the pre-game images: five idle sprite sheets cut into frame lists, and three
 * start-sequence images stored under imageIndex keys. All of them sit behind one lazily created
 * shared instance.
 */
package game.asset;

import framework.asset.AssetManager;

import java.awt.Image;
import java.io.IOException;
import java.util.ArrayList;

public class PreAssetManager extends AssetManager {

    public static enum imageIndex {
        STARTSET,
        STARTREADY,
        STARTPLANT,
    }
    /**
     * Only assigned by getInstance; the private constructor stops other code from making more.
     */
    private static PreAssetManager assetManager = null;


    public ArrayList<Image> car;
    public ArrayList<Image> digger;
    public ArrayList<Image> football;
    public ArrayList<Image> ladder;
    public ArrayList<Image> newspaper;

    private PreAssetManager() {
        super("Pre Game");
    }

    @Override
    protected void load() throws IOException {
        // The idle folder is used first. The path is then reset to the images folder, so the
        // STARTSET, STARTREADY and STARTPLANT files are read from there.
        setBasePath(System.getProperty("user.dir") + "/assets-kepvz/images/idle/");
        car = splitSprite(loadImage("car.png"), 7,5);
        digger = splitSprite(loadImage("digger.png"), 8,5);
        football = splitSprite(loadImage("football.png"), 11,5);
        ladder = splitSprite(loadImage("ladder.png"), 12,5);
        newspaper= splitSprite(loadImage("newspaper.png"), 11,5);

        setBasePath(System.getProperty("user.dir") + "/assets-kepvz/images/");
        setImage(imageIndex.STARTSET, loadImage("StartSet.png"));
        setImage(imageIndex.STARTREADY, loadImage("StartReady.png"));
        setImage(imageIndex.STARTPLANT, loadImage("StartPlant.png"));
    }
    
    /**
     * Lazily creates the single instance and returns the same object on every later call.
     */
    public static PreAssetManager getInstance() {
        if( assetManager== null ) {
            assetManager = new PreAssetManager();
        }
        return assetManager;
    }
}
