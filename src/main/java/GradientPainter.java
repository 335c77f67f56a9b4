/*
 * Fills a rectangle with a linear color blend by drawing one line per pixel step. Mode 0 draws
 * vertical lines across the width and mode 1 draws horizontal lines down the height; other modes
 * draw nothing. Each channel is stepped in 8.8 fixed point from the start color toward the end
 * color.
 */
import javax.microedition.lcdui.Graphics;

public class GradientPainter {
    private int mode;
    private int startColor;
    private int endColor;
    private int steps;

    public GradientPainter(int mode, int startColor, int endColor) {
        this.mode = mode;
        this.startColor = startColor;
        this.endColor = endColor;
        // -1 marks the step count as unset; the first paint sets it from its bounds, and later
        // calls keep that count even if the bounds change.
        this.steps = -1;
    }

    public final void paint(Graphics g, int[] bounds) {
        if (mode == 0) {
            if (steps == -1) {
                steps = bounds[2] + 1;
            }
            int sA = startColor >>> 24;
            int sR = (startColor>>>16) & 0xFF;
            int sG = (startColor>>>8) & 0xFF;
            int sB = startColor & 0xFF;

            int eA = endColor >>> 24;
            int eR = (endColor>>>16) & 0xFF;
            int eG = (endColor>>>8) & 0xFF;
            int eB = endColor & 0xFF;

            int s = steps - 1;
            // Here s equals the width, so a zero width divides by zero and throws
            // ArithmeticException. For example, a channel going from 0 to 255 over width 100 gives
            // (255 << 8) / 100 = 652, about 2.55 per line.
            int dA = ((eA - sA) << 8) / s;
            int dR = ((eR - sR) << 8) / s;
            int dG = ((eG - sG) << 8) / s;
            int dB = ((eB - sB) << 8) / s;

            int A, R, G, B, C;
            A = sA << 8;
            R = sR << 8;
            G = sG << 8;
            B = sB << 8;
            for (int i = 0; i < s; i++) {
                // Each channel is advanced before drawing, so the first line already carries one
                // step; the last line, at i = s - 1, holds 652 * 100 = 65200, whose integer part
                // is 254.
                A += dA;
                R += dR;
                G += dG;
                B += dB;
                // Each shift and mask moves a channel's integer part, bits 8 to 15, into its own
                // byte of the packed color.
                C = (A<<16) & 0xFF000000 | (R<<8) &
                        0xFF0000 | (G)&0xFF00 | (B)>>>8;
                g.setColor(C);
                g.drawLine(bounds[0] + i, bounds[1], bounds[0] + i,
                        bounds[1] + bounds[3]);
            }
        } else if(mode == 1) {
            if (steps == -1) {
                steps = bounds[3] + 1;
            }
            int sA = startColor >>> 24;
            int sR = (startColor>>>16) & 0xFF;
            int sG = (startColor>>>8) & 0xFF;
            int sB = startColor & 0xFF;
            int eA = endColor >>> 24;
            int eR = (endColor>>>16) & 0xFF;
            int eG = (endColor>>>8) & 0xFF;
            int eB = endColor & 0xFF;

            int s = steps - 1;
            int dA = ((eA - sA) << 8) / s;
            int dR = ((eR - sR) << 8) / s;
            int dG = ((eG - sG) << 8) / s;
            int dB = ((eB - sB) << 8) / s;

            int A, R, G, B, C;
            A = sA << 8;
            R = sR << 8;
            G = sG << 8;
            B = sB << 8;
            for (int i = 0; i < s; i++) {
                A += dA;
                R += dR;
                G += dG;
                B += dB;
                C = (A<<16) & 0xFF000000 | (R<<8) &
                        0xFF0000 | (G)&0xFF00 | (B)>>>8;
                g.setColor(C);
                g.drawLine(bounds[0], bounds[1] + i, bounds[0]+bounds[2],
                        bounds[1] + i);
            }
        }
    }

    private GradientPainter() {
    }

    /**
     * The order x, y, width, height matches the indexes paint reads.
     */
    public static int[] createBounds(int x, int y, int width, int height){
        return new int[]{x,y,width,height};
    }
}
