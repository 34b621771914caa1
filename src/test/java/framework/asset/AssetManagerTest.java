/*
 * Tests AssetManager's sprite cutting and the result of loadAsset. It uses an anonymous manager
 * whose load reads a single image path.
 */
package framework.asset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;

class AssetManagerTest {

    /**
     * Only loadAsset runs load, so the path is not read where only splitSprite is called.
     */
    private static AssetManager loading(String path) {
        return new AssetManager("Test") {
            @Override
            protected void load() throws IOException {
                loadImage(path);
            }
        };
    }

    @Test
    void splitSpriteCutsRowsOfColumnsAndDropsTheLeftover() {
        // A 250 by 100 sheet in 2 rows of 4 columns gives cells of 62 by 50, since 250/4 rounds
        // down. The 2 pixels left at the right are dropped. The red pixel shows that cell 1 starts
        // at x 62, and the blue one shows that cell 4 starts row two at y 50.
        BufferedImage sheet = new BufferedImage(250, 100, BufferedImage.TYPE_INT_RGB);
        sheet.setRGB(62, 0, Color.RED.getRGB());
        sheet.setRGB(0, 50, Color.BLUE.getRGB());
        List<Image> cells = loading("").splitSprite(sheet, 2, 4);
        assertEquals(8, cells.size());
        BufferedImage second = (BufferedImage) cells.get(1);
        assertEquals(62, second.getWidth());
        assertEquals(50, second.getHeight());
        assertEquals(Color.RED.getRGB(), second.getRGB(0, 0));
        assertEquals(Color.BLUE.getRGB(), ((BufferedImage) cells.get(4)).getRGB(0, 0));
    }

    @Test
    void loadAssetGivesNullOrTheMessageOfAMissingFile() {
        // loadAsset gives null when loading succeeds and the exception's message when the file
        // cannot be read.
        assertNull(loading("assets-kepvz/images/sun.png").loadAsset());
        assertEquals("Can't read input file!", loading("assets-kepvz/images/none.png").loadAsset());
    }
}
