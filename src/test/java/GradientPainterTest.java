/*
 * Paints a black-to-blue gradient onto a white 4x4 mutable image and compares the pixels read
 * back: mode 0 varies across columns, mode 1 down rows, other modes leave the image untouched, and
 * bounds confine the gradient.
 */
import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class GradientPainterTest {

    /**
     * Black to blue in four steps, the first one step past black.
     */
    private static final int[] STEPS = {0xFF00003F, 0xFF00007F, 0xFF0000BF, 0xFF0000FF};

    /**
     * Bounds that cover the whole 4x4 image.
     */
    private static final int[] FULL = {0, 0, 4, 4};

    @BeforeClass
    public static void startEmulator() {
        // The emulator must be running before Image.createImage is called.
        MainCanvasTest.startMTOG();
    }

    /**
     * Paints black to blue within bounds on a white 4x4 image and returns its pixels, row by row.
     */
    private static int[] paint(int mode, int[] bounds) {
        Image image = Image.createImage(4, 4);
        new GradientPainter(mode, 0x000000, 0x0000FF).paint(image.getGraphics(), bounds);
        int[] rgb = new int[16];
        image.getRGB(rgb, 0, 4, 0, 0, 4, 4);
        return rgb;
    }

    @Test
    public void modeZeroVariesAlongXAndModeOneAlongY() {
        int[] alongX = new int[16];
        int[] alongY = new int[16];
        for (int i = 0; i < 16; i++) {
            // Pixel i sits in column i % 4 and row i / 4 of the row-major array.
            alongX[i] = STEPS[i % 4];
            alongY[i] = STEPS[i / 4];
        }
        assertArrayEquals(alongX, paint(0, FULL));
        assertArrayEquals(alongY, paint(1, FULL));
    }

    @Test
    public void otherModesDrawNothing() {
        int[] white = new int[16];
        Arrays.fill(white, 0xFFFFFFFF);
        assertArrayEquals(white, paint(2, FULL));
    }

    @Test
    public void createBoundsPlacesTheGradient() {
        int[] rightHalf = new int[16];
        for (int i = 0; i < 16; i++) {
            // Columns 0 and 1 stay white; the two painted columns split the ramp into two steps,
            // 0x7F then 0xFF, the first one step past black.
            rightHalf[i] = i % 4 < 2 ? 0xFFFFFFFF : i % 4 == 2 ? 0xFF00007F : 0xFF0000FF;
        }
        assertArrayEquals(rightHalf, paint(0, GradientPainter.createBounds(2, 0, 2, 4)));
    }
}
