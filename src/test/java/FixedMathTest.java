/*
 * Checks fixed-point numbers with twelve fraction bits, so 1.0 is 4096, through conversion,
 * rounding and division.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FixedMathTest {

    @Test
    public void convertsBothSignsAndTruncatesTowardZero() {
        assertEquals(12288, FixedMath.toFixed(3));
        assertEquals(-12288, FixedMath.toFixed(-3));
        // 6144 is 1.5, and the fraction is cut toward zero, so -1.5 gives -1.
        assertEquals(1, FixedMath.fromFixed(6144));
        assertEquals(-1, FixedMath.fromFixed(-6144));
    }

    @Test
    public void roundFixedRoundsTowardPositiveInfinity() {
        assertEquals(8192, FixedMath.roundFixed(6144));
        // Halves round up: -1.5 becomes -1 (-4096), not -2.
        assertEquals(-4096, FixedMath.roundFixed(-6144));
        assertEquals(8192, FixedMath.roundFixed(8192));
        assertEquals(-8192, FixedMath.roundFixed(-8192));
    }

    @Test
    public void divideKeepsFractionsAndSigns() {
        // One divided by three is 1365.33 fixed units, truncated to 1365.
        assertEquals(1365, FixedMath.divide(4096, 12288));
        assertEquals(-8192, FixedMath.divide(-8192, 4096));
        assertEquals(-8192, FixedMath.divide(8192, -4096));
        assertEquals(8192, FixedMath.divide(-8192, -4096));
    }

    @Test
    public void divideByZeroSaturatesWithTheDividendsSign() {
        assertEquals(0x7FFFFFFF, FixedMath.divide(5, 0));
        // 0x80000001 is the negation of 0x7FFFFFFF, so both signs saturate alike.
        assertEquals(0x80000001, FixedMath.divide(-5, 0));
        assertEquals(0, FixedMath.divide(0, 0));
        assertEquals(0, FixedMath.divide(0, 4096));
    }
}
