/**
 * Converts color text into packed integers. parseColor accepts a '#' hex value or one of sixteen
 * case-insensitive names, and parseGradient splits a "type, start -> end" string and passes both
 * color parts through parseColor, returning a type code and two colors in one array.
 */
public final class ColorParser {
    private static int BLACK = 0x000000;
    private static int GREEN = 0x008000;
    private static int SILVER = 0xC0C0C0;
    private static int LIME = 0x00FF00;
    private static int GRAY = 0x808080;
    private static int OLIVE = 0x808000;
    private static int WHITE = 0xFFFFFF;
    private static int YELLOW = 0xFFFF00;
    private static int MAROON = 0x800000;
    private static int NAVY = 0x000080;
    private static int RED = 0xFF0000;
    private static int BLUE = 0x0000FF;
    private static int PURPLE = 0x800080;
    private static int TEAL = 0x008080;
    private static int FUCHSIA = 0xFF00FF;
    private static int AQUA = 0x00FFFF;
    /**
     * This value is returned for any unrecognized name; unlike the named values and six-digit hex,
     * its top byte is set.
     */
    private static int DEFAULT_COLOR = 0xFF000000;

    public static int parseColor(String color) {
        int result;
        color = color.trim();
        // An empty or all-blank string has no first character, so charAt throws
        // StringIndexOutOfBoundsException.
        char char0 = color.charAt(0);
        if (char0 == '#') {
            color = color.substring(1);
            // Three-digit shorthand doubles each digit: "#f0a" becomes "ff00aa", which parses to
            // 0xFF00AA.
            if (color.length() == 3) {
                char c0 = color.charAt(0);
                char c1 = color.charAt(1);
                char c2 = color.charAt(2);
                color = new String(new char[]{c0, c0, c1, c1, c2, c2});
            }
            // A non-hex digit, or a value above 0x7FFFFFFF such as "80000000", throws
            // NumberFormatException.
            result = Integer.parseInt(color, 16);
        }
        else {
            color = color.toLowerCase();
            color = color.trim();
            if (color.equals("black")){
                result = BLACK;
            }else if (color.equals("green")){
                result = GREEN;
            }else if (color.equals("silver")){
                result = SILVER;
            }else if (color.equals("lime")){
                result = LIME;
            }else if (color.equals("gray")){
                result = GRAY;
            }else if (color.equals("olive")){
                result = OLIVE;
            }else if (color.equals("white")){
                result = WHITE;
            }else if (color.equals("yellow")){
                result = YELLOW;
            }else if (color.equals("maroon")){
                result = MAROON;
            }else if (color.equals("navy")){
                result = NAVY;
            }else if (color.equals("red")){
                result = RED;
            }else if (color.equals("blue")){
                result = BLUE;
            }else if (color.equals("purple")){
                result = PURPLE;
            }else if (color.equals("teal")){
                result = TEAL;
            }else if (color.equals("fuchsia")){
                result = FUCHSIA;
            }else if (color.equals("aqua")){
                result = AQUA;
            }
            else{
                result = DEFAULT_COLOR;
            }
        }
        return result;
    }

    /*
    * Expects formatted gradient definition as follows:
    * @type, @start-color -> @end-color
    */
    public static int[] parseGradient(String gradient){
        // Slot 0 holds the type code, slot 1 the start color and slot 2 the end color; slot 0
        // stays 0 when the type matches neither suffix.
        int[] result = new int[3];

        int separator, arrow;
        String type, start, end;

        gradient = gradient.trim();

        // The arrow is searched for only after the comma, and if either is missing a substring
        // call throws. For example, "TYPE_VERTICAL, #fff -> red" gives {1, 0xFFFFFF, 0xFF0000}.
        separator = gradient.indexOf(",");
        type = gradient.substring(0, separator).trim();
        arrow = gradient.indexOf("->", separator);
        end = gradient.substring(arrow+2, gradient.length()).trim();
        start = gradient.substring(separator+1, arrow).trim();

        // ------ Gradient type
        if (type.endsWith("TYPE_HORIZONTAL"))
            result[0] = 0;
        else if (type.endsWith("TYPE_VERTICAL"))
            result[0] = 1;
        // ------- Gradient color
        result[1] = parseColor(start);
        result[2] = parseColor(end);
        return result;
    }

}
