/*
 * Holds the menu-screen images under imageIndex keys and hands out one shared instance. The
 * constructor loads MADE right away, so that image exists before load runs. load fills the
 * remaining keys from the same images folder.
 */
package game.asset;

import framework.asset.AssetManager;

import java.io.IOException;

public class MenuAssetManager extends AssetManager {

    public static enum imageIndex {
        HOUSE,
        LIGHT,
        TREE,
        TOMB,
        BUTTON_WHITE,
        BUTTON_DARK,
        LOSE,
        MADE,
    }
    
    protected static MenuAssetManager assetManager = null;
    
    /**
     * Private, so getInstance is the only way to build one.
     */
    private MenuAssetManager() {
        super("Menu");
        
        setBasePath(System.getProperty("user.dir") + "/assets-kepvz/images/");
        // Only MADE is loaded here. An IOException is printed and swallowed, which leaves that
        // slot unset instead of failing getInstance.
        try {
            setImage(imageIndex.MADE, loadImage("made.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void load() throws IOException {
        setBasePath(System.getProperty("user.dir") + "/assets-kepvz/images/");
        setImage(imageIndex.HOUSE, loadImage("SelectorScreen_BG_Center.png"));
        setImage(imageIndex.LIGHT, loadImage("SelectorScreen_BG.jpg"));
        setImage(imageIndex.TREE, loadImage("SelectorScreen_BG_Left.png"));
        setImage(imageIndex.TOMB, loadImage("SelectorScreen_BG_Right.png"));
        setImage(imageIndex.BUTTON_WHITE, loadImage("SelectorScreen_Adventure_highlight.png"));
        setImage(imageIndex.BUTTON_DARK, loadImage("SelectorScreen_Adventure_button.png"));
        setImage(imageIndex.LOSE, loadImage("ZombiesWon.jpg"));
    }

    /**
     * Lazily creates the single instance; every later call returns the same object.
     */
    public static MenuAssetManager getInstance() {
        if( assetManager == null ) {
            assetManager = new MenuAssetManager();
        }
        return assetManager;
    }
    
}
