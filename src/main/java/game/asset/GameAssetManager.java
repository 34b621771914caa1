/*
 * Loads the game-scene images once and keeps them in one shared instance, using the inherited
 * AssetManager helpers. load reads from a base path under the working directory. It cuts sprite
 * sheets into frame lists with splitSprite and stores single images under imageIndex keys with
 * setImage. It then switches the base path to the packet folder before loading the selector cards,
 * so that order matters. Plant and bullet constructors read the public lists and getImage results,
 * so they would get null lists if built before load has filled them.
 */
package game.asset;

import framework.asset.AssetManager;

import java.awt.Image;
import java.io.IOException;
import java.util.ArrayList;

public class GameAssetManager extends AssetManager {

    /**
     * Keys for the single images stored with setImage and read back with getImage; each constant
     * is filled once in load.
     */
    public static enum imageIndex {
        BULLET,
        BACKGROUND,
        HEADER,
        PACKET_PEASHOOTER,
        PACKET_SUNFLOWER,
        PACKET_WALLNUT,
        PACKET_GARLIC,
        PACKET_HYPNO,
        PACKET_TORCHWOOOD,
        PACKET_SNOWPEA,
        SUN,
        SHOVEL,
        FIRE_PEA,
        ICE_PEA,
    }

    /**
     * Package-private, so code outside game.asset reaches the instance only through getInstance.
     */
    GameAssetManager() {
        super("Game");
    }

    protected static GameAssetManager assetManager = null;

    /**
     * Frame lists built by load and shared by reference with every plant that uses them; null
     * until load runs.
     */
    public ArrayList<Image> peashooterSprite;
    public ArrayList<Image> sunflowerSprite;
    public ArrayList<Image> wallnutSprite;
    public ArrayList<Image> garlicSprite;
    public ArrayList<Image> hypnoSprite;
    public ArrayList<Image> torchwoodSprite;
    /**
     * Built by appending several sheets, so the append order in load decides the frame indices.
     */
    public ArrayList<Image> zombieSprite;
    public ArrayList<Image> fireSprite;
    public ArrayList<Image> snowPeaSprite;
     

    @Override
    protected void load() throws IOException {
        // user.dir is the JVM's working directory, so the assets folder must sit under wherever
        // the program was started.
        setBasePath(System.getProperty("user.dir") + "/assets-kepvz/images/");

        peashooterSprite = splitSprite(loadImage("peashooterHD.png"), 10, 5);
        sunflowerSprite = splitSprite(loadImage("sunflowerHD.png"), 11, 5);
        garlicSprite = splitSprite(loadImage("garlic.png"), 2, 5);
        hypnoSprite = splitSprite(loadImage("hypno.png"), 10, 5);
        wallnutSprite = splitSprite(loadImage("wallnutHD.png"), 10, 5);
        torchwoodSprite = splitSprite(loadImage("torchwood.png"), 12, 5);
        zombieSprite = splitSprite(loadImage("zombie.png"), 2, 5);
        // PlantZombie's ranges index into this combined list: walk 0–5, eat 10–29 and dead 30–34.
        // Inserting or reordering sheets shifts those ranges.
        zombieSprite.addAll(splitSprite(loadImage("zombie-eat.png"), 4, 5));
        zombieSprite.addAll(splitSprite(loadImage("zombie-dead.png"), 1, 5));
        zombieSprite.addAll(splitSprite(loadImage("zombie-fly.png"), 2, 5));

        // Built from three separate files rather than a sheet; GreenBullet animates its indices
        // 0–2.
        fireSprite = new ArrayList<Image>();
        fireSprite.add(loadImage("FirePea_flame1.png"));
        fireSprite.add(loadImage("FirePea_flame2.png"));
        fireSprite.add(loadImage("FirePea_flame3.png"));

        snowPeaSprite = splitSprite(loadImage("snowPeaHD.png"), 10, 5);

        setImage(imageIndex.FIRE_PEA, loadImage("FirePea.png"));
        setImage(imageIndex.BULLET, loadImage("bullet.png"));
        setImage(imageIndex.HEADER, loadImage("header.png"));
        setImage(imageIndex.BACKGROUND, loadImage("background-field.jpg"));
        setImage(imageIndex.SUN, loadImage("sun.png"));
        setImage(imageIndex.SHOVEL, loadImage("shovel.png"));
        setImage(imageIndex.ICE_PEA, loadImage("SnowPea.png"));

        // SELECTOR / PACKET
        setBasePath(System.getProperty("user.dir") + "/assets-kepvz/images/packet/");
        // The base path must switch before these loads. garlic.png and hypno.png share names with
        // the sheets above, so only the folder decides which file is read.
        setImage(imageIndex.PACKET_PEASHOOTER, loadImage("peashooter.png"));
        setImage(imageIndex.PACKET_SUNFLOWER, loadImage("sunflower.png"));
        setImage(imageIndex.PACKET_WALLNUT, loadImage("wallnut.png"));
        setImage(imageIndex.PACKET_GARLIC, loadImage("garlic.png"));
        setImage(imageIndex.PACKET_HYPNO, loadImage("hypno.png"));
        setImage(imageIndex.PACKET_TORCHWOOOD, loadImage("torchwood.png"));
        setImage(imageIndex.PACKET_SNOWPEA, loadImage("snowpea.png"));
    }

    /**
     * Creates the instance on the first call only; later calls return the same object, so every
     * caller shares its lists and images.
     */
    public static GameAssetManager getInstance() {
        if (assetManager == null) {
            assetManager = new GameAssetManager();
        }
        return assetManager;
    }

}
