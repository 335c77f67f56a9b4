/*
 * Checks image helpers on small emulator images: a region's end column, nearest-pixel resizing
 * that keeps alpha, rejection of sizes below one, and percentage scaling that never enlarges and
 * never goes below one pixel.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImageRegionTest {

    @BeforeClass
    public static void startEmulator() {
        MainCanvasTest.startMTOG();
    }

    /**
     * Reads every pixel as ARGB, row after row, with the scan length equal to the width.
     */
    private static int[] pixels(Image image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        return rgb;
    }

    @Test
    public void regionEndsAfterItsWidth() {
        // The end is the start plus the width: 10 + 16 = 26.
        assertEquals(26, new ImageRegion(Image.createImage(32, 8), 10, 16).endX);
    }

    @Test
    public void resizeTakesTheNearestPixelWithItsAlpha() {
        Image source = Image.createRGBImage(new int[] {0x80FF0000, 0xFF00FF00, 0xFF0000FF, 0},
                2, 2, true);
        // The expected pixels map target columns to source columns 0, 0, 1, 1 and target rows to
        // source rows 0, 0, 1, with half and fully transparent pixels keeping their alpha.
        int[] rgb = pixels(ImageRegion.resize(source, 4, 3));
        assertArrayEquals(new int[] {
                0x80FF0000, 0x80FF0000, 0xFF00FF00, 0xFF00FF00,
                0x80FF0000, 0x80FF0000, 0xFF00FF00, 0xFF00FF00,
                0xFF0000FF, 0xFF0000FF, 0, 0}, rgb);
    }

    @Test
    public void resizeRejectsSizesBelowOne() {
        int[][] sizes = {{0, 2}, {2, -1}};
        for (int i = 0; i < sizes.length; i++) {
            try {
                ImageRegion.resize(Image.createImage(2, 2), sizes[i][0], sizes[i][1]);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void scaleShrinksOnly() {
        Image source = Image.createImage(4, 4);
        assertEquals(2, ImageRegion.scale(source, 50).getWidth());
        assertEquals(4, ImageRegion.scale(source, 150).getHeight());
        // Zero and negative percentages still leave a 1-pixel image.
        assertEquals(1, ImageRegion.scale(source, 0).getWidth());
        assertEquals(1, ImageRegion.scale(source, -5).getHeight());
    }

    @Test
    public void scaleTakesEachRowFromItsOwnSourceRow() {
        int[] rgb = new int[16];
        for (int i = 0; i < 16; i++) {
            rgb[i] = i < 8 ? 0xFF0000 : 0x0000FF;
        }
        int[] scaled = pixels(ImageRegion.scale(Image.createRGBImage(rgb, 4, 4, false), 50));
        for (int i = 0; i < 4; i++) {
            // Alpha was not processed, so only the colour bits are compared; scaled row 1 must
            // come from source row 2, below the red half.
            assertEquals(i < 2 ? 0xFF0000 : 0x0000FF, scaled[i] & 0xFFFFFF);
        }
    }
}
