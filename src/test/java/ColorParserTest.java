/*
 * Checks that a colour is read from hex digits or one of sixteen names into a 0xRRGGBB int, and
 * that a gradient definition "type, start -> end" becomes an array of a type number followed by
 * both parsed colours.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ColorParserTest {

    @Test
    public void parseColorReadsHexForms() {
        assertEquals(0x1A2B3C, ColorParser.parseColor("#1a2b3c"));
        // Surrounding spaces are ignored and the three-digit form doubles each digit, so abc
        // becomes AABBCC.
        assertEquals(0xAABBCC, ColorParser.parseColor(" #abc "));
    }

    @Test
    public void parseColorKnowsTheSixteenNamesInAnyCase() {
        String[] names = {"black", "green", "silver", "lime", "gray", "olive", "white", "yellow",
                "maroon", "navy", "red", "blue", "purple", "teal", "fuchsia", "aqua"};
        int[] colors = {0x000000, 0x008000, 0xC0C0C0, 0x00FF00, 0x808080, 0x808000, 0xFFFFFF,
                0xFFFF00, 0x800000, 0x000080, 0xFF0000, 0x0000FF, 0x800080, 0x008080, 0xFF00FF,
                0x00FFFF};
        for (int i = 0; i < names.length; i++) {
            // Upper case and surrounding spaces must not change the result.
            String name = " " + names[i].toUpperCase() + " ";
            assertEquals(name, colors[i], ColorParser.parseColor(name));
        }
        // An unknown name gives 0xFF000000, which no six-digit colour can equal.
        assertEquals(0xFF000000, ColorParser.parseColor("orange"));
    }

    @Test
    public void parseGradientGivesTypeStartAndEnd() {
        assertArrayEquals(new int[] {1, 0xFFFFFF, 0xFF0000},
                ColorParser.parseGradient("TYPE_VERTICAL, #fff -> red"));
        assertEquals(0, ColorParser.parseGradient("TYPE_HORIZONTAL, red -> blue")[0]);
        // Any type other than TYPE_VERTICAL, even an unrecognised one, maps to 0.
        assertEquals(0, ColorParser.parseGradient("DIAGONAL, red -> blue")[0]);
    }

    @Test
    public void parseGradientRejectsAMissingCommaOrArrow() {
        String[] broken = {"TYPE_VERTICAL #fff -> red", "TYPE_VERTICAL, #fff red"};
        for (int i = 0; i < broken.length; i++) {
            try {
                ColorParser.parseGradient(broken[i]);
                fail(broken[i]);
            } catch (IndexOutOfBoundsException expected) {
            }
        }
    }
}
