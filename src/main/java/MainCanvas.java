import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet's screen: a background gradient, repainted once a frame until Exit is chosen.
 */
public class MainCanvas extends Canvas implements Runnable, CommandListener {
    /**
     * Time between two frames, in milliseconds.
     */
    private static final int FRAME_MILLIS = 50;

    /**
     * When the next frame is due. While it lies ahead, run waits.
     */
    public long timestamp;

    private MTOG app;
    private GradientPainter background;
    private Command exitCommand;
    private boolean destroyed;

    /**
     * Reads the background gradient from /mtog.properties, where background holds a definition
     * for ColorParser.parseGradient.
     *
     * @param midlet The MIDlet that shows this canvas.
     * @param app The MIDlet that Exit destroys.
     */
    public MainCanvas(MIDlet midlet, MTOG app) {
        this.app = app;
        try {
            InputStream is = getClass().getResourceAsStream("/mtog.properties");
            Hashtable settings = PropertiesReader.readProperties(is);
            is.close();
            int[] gradient = ColorParser.parseGradient((String) settings.get("background"));
            background = new GradientPainter(gradient[0], gradient[1], gradient[2]);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
        exitCommand = new Command("Exit", Command.EXIT, 1);
        addCommand(exitCommand);
        setCommandListener(this);
    }

    protected void paint(Graphics g) {
        background.paint(g, GradientPainter.createBounds(0, 0, getWidth(), getHeight()));
    }

    /**
     * Waits while timestamp lies ahead, then repaints once every FRAME_MILLIS, moving timestamp
     * on by that much each frame. Ends once Exit has destroyed the MIDlet.
     */
    public void run() {
        while (!destroyed) {
            long ahead = timestamp - System.currentTimeMillis();
            if (ahead > 0) {
                try {
                    Thread.sleep(Math.min(ahead, FRAME_MILLIS));
                } catch (InterruptedException e) {
                }
            } else {
                timestamp += FRAME_MILLIS;
                repaint();
            }
        }
    }

    public void commandAction(Command c, Displayable d) {
        if (c == exitCommand) {
            destroyed = true;
            app.destroyApp(true);
        }
    }
}
