/*
 * Base for asset loaders. A subclass implements load, loadImage reads a file under the base path,
 * and setImage stores an image. Callers run load through loadAsset, which turns any exception into
 * its message. Images live in one static map shared by every subclass and keyed by enum constants.
 */
package framework.asset;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;

public abstract class AssetManager {
    protected static AssetManager assetManager = null;
    private static HashMap<Enum, Image> hashImages = new HashMap<Enum, Image>();
    private String basePath = "";
    private String managerName = "Asset Manager";


    /**
     * Cuts rows by columns, in row-major order. Integer division drops leftovers:
     * width 250 in 4 columns gives 62-pixel cells. A zero count yields an empty list.
     */
    public final ArrayList<Image> splitSprite(BufferedImage sprite, int rows, int columns) {
        ArrayList<Image> images = new ArrayList<>();

        int width = sprite.getWidth(), height = sprite.getHeight();

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                // The cell size is divided before multiplying, so with width 250 in 4 columns,
                // column 3 starts at 62 times 3, which is 186.
                int x0 = width / columns * j;
                int y0 = height / rows * i;

                images.add(sprite.getSubimage(x0, y0, width / columns, height / rows));
            }
        }

        return images;

    }


    /**
     * setBasePath must run first for the prefix to apply, and the two parts are joined without
     * adding a separator.
     */
    public final BufferedImage loadImage(String path) throws IOException {
        return ImageIO.read(new File(basePath + path));
    }


    protected abstract void load() throws IOException;

    /**
     * Returns null on success, otherwise the exception's message.
     */
    public final String loadAsset() {
        try {
            load();
            return null;
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    protected void setBasePath(String basepath) {
        this.basePath = basepath;
    }

    protected AssetManager(String assetManagerName) {
        this.managerName = assetManagerName;
    }

    public String getManagerName() {
        return managerName;
    }

    protected void setImage(Enum<?> key, Image image) {
        hashImages.put(key, image);
    }

    /**
     * A missing key prints a warning and yields null; containImage checks without the warning.
     */
    public Image getImage(Enum<?> key) {
        if (hashImages.containsKey(key)) {
            return hashImages.get(key);
        }

        System.err.println("key no found in asset manager");
        return null;
    }


    public boolean containImage(Enum<?> key) {
        return hashImages.containsKey(key);
    }
}
