import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class MainCanvasTest {

    /**
     * Starts MTOG in MicroEmulator as its headless host does, which also brings up the device
     * that Image and Graphics need.
     */
    static void startMTOG() {
        Headless.main(new String[] {"--appclassloader", "system", "MTOG"});
    }

    private DisplayAccess display;

    @Before
    public void setUp() throws InterruptedException {
        startMTOG();
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // setCurrent shows the canvas through the emulator's event thread.
        for (int i = 0; i < 100 && display.getCurrent() == null; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void startShowsTheBackgroundGradientFromTheSettings() throws Exception {
        int[] gradient = ColorParser.parseGradient((String) PropertiesReader.readProperties(
                MainCanvas.class.getResourceAsStream("/mtog.properties")).get("background"));
        MainCanvas canvas = (MainCanvas) display.getCurrent();
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        Image screen = Image.createImage(w, h);
        canvas.paint(screen.getGraphics());
        int[] top = new int[1];
        int[] bottom = new int[1];
        screen.getRGB(top, 0, 1, 0, 0, 1, 1);
        screen.getRGB(bottom, 0, 1, w - 1, h - 1, 1, 1);

        // The top row is one step past the start colour, the bottom row is the end colour.
        assertEquals(1, gradient[0]);
        for (int shift = 0; shift < 24; shift += 8) {
            int step = ((gradient[1] >> shift) & 0xFF) - ((top[0] >> shift) & 0xFF);
            assertTrue(Integer.toHexString(top[0]), Math.abs(step) <= 2);
        }
        assertEquals(gradient[2], bottom[0] & 0xFFFFFF);
    }

    @Test
    public void exitDestroysTheMIDlet() {
        CommandUI exit = (CommandUI) display.getCurrentUI().getCommandsUI().elementAt(0);
        assertEquals(Command.EXIT, exit.getCommand().getCommandType());

        display.commandAction(exit.getCommand(), display.getCurrent());

        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MTOG);
    }
}
