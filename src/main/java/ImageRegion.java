import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * An image together with a horizontal span within it. endX is exclusive.
 */
public class ImageRegion {
    /**
     * Stores the image.
     */
    public Image image;

    /**
     * Stores the horizontal offset of the region within the image.
     */
    public int originX;

    /**
     * Stores the horizontal end of the region within the image.
     */
    public int endX;

    public ImageRegion() {
    }

    /**
     * Creates a new image region.
     *
     * @param image The image.
     * @param originX The x coordinate of the frame within the image.
     * @param width The width of the frame.
     * @see javax.microedition.lcdui.Image
     */
    public ImageRegion(Image image, int originX, int width) {
        this.image = image;
        this.originX = originX;
        // originX 10 and width 16 give endX 26.
        this.endX = originX + width;
    }

    /**
     * Returns a resized version of the image.
     *
     * @param source The original image.
     * @param width The new image width.
     * @param height The new image height.
     * @return The resized image.
     */
    public static Image resize(Image source, int width, int height) {
        // Uses nearest-neighbour sampling with alpha kept. Zero or negative sizes are rejected
        // before any pixels are read.
        if (width <= 0 || height <= 0)
            throw new IllegalArgumentException(
                    "Image measurement cannot be negative or 0");

        int w0 = source.getWidth();
        int h0 = source.getHeight();
        int[] rgb0 = new int[w0 * h0];
        source.getRGB(rgb0, 0, w0, 0, 0, w0, h0);

        int[] rgb1 = new int[width * height];
        for (int i = 0; i < height; i++) {
            // The source row is scaled and truncated: h0 100 and height 40 take output row 39 from
            // source row 97.
            int i1 = i * h0 / height;
            for (int j = 0; j < width; j++)
                rgb1[i * width + j] = rgb0[i1 * w0 + j * w0 / width];
        }

        return Image.createRGBImage(rgb1, width, height, true);
    }

    /**
     * Rescales the image size.
     *
     * @param source The original image.
     * @param percent The new width and height, in percents.
     * @return The rescaled image.
     */
    public static Image scale(Image source, int percent) {
        int rgb[], tmp[], sourceRow, target, sourceX, x, y;

        // Only shrinking is supported. Percentages above 100 act as 100, and zero or below returns
        // a blank 1x1 image.
        if (percent > 100) {
            percent = 100;
        } else if (percent <= 0) {
            return Image.createImage(1, 1);
        }

        int w = source.getWidth();
        int h = source.getHeight();

        int w1 = (w * percent) / 100;
        int h1 = (h * percent) / 100;

        rgb = new int[w * h];
        tmp = new int[w1 * h1];

        source.getRGB(rgb, 0, w, 0, 0, w, h);

        for (y = 0, sourceRow = 0; y < h1; y++) {
            target = y * w1;
            sourceX = 0;
            for (x = 0; x < w1; x++) {
                // An out-of-range sample is ignored and leaves that pixel at 0. Since alpha is not
                // processed at the end, it shows as opaque black.
                try {
                    tmp[target] = rgb[(sourceRow * 100 + sourceX) / 100];
                }catch (Throwable ibe){
                }
                target++;
                // Step in hundredths of a source pixel. At 50 percent it is 200, so each output
                // pixel moves two source pixels.
                sourceX += (10000 / percent);
            }
            sourceRow = ((y + 1) * h / h1) * w;
        }

        return Image.createRGBImage(tmp, w1, h1, false);
    }

    /**
     * Splits a string into tokens, separator characters are
     * specified by delimiters parameter.
     *
     * @param source The string which is going to be split.
     * @param delimiters The separator characters.
     * @return An array containing the tokens.
     */
    public static String[] split(String source, String delimiters) {
        // Runs of delimiters yield no empty strings, and an empty source gives an empty array. A
        // null delimiter set throws NullPointerException.
        CharSetTokenizer st = new CharSetTokenizer(source, delimiters);
        Vector vec = new Vector();
        while (st.hasMoreTokens()) {
            vec.addElement(st.nextToken());
        }
        String[] result = new String[vec.size()];
        vec.copyInto(result);
        return result;
    }
}
