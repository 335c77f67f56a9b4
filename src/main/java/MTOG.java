import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MTOG extends MIDlet {

    public void startApp() {
        MainCanvas mc = new MainCanvas(this, this);
        // The timestamp is set one minute ahead while the thread starts, then reset to now.
        mc.timestamp = System.currentTimeMillis() + 60000;
        // A new canvas and thread are created on every startApp call, including a resume after
        // pauseApp.
        Thread t = new Thread(mc);
        t.start();
        mc.timestamp = System.currentTimeMillis();
        Display.getDisplay(this).setCurrent(mc);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

}
