/*
 * Checks splitting text at any character of a delimiter set, both through ImageRegion.split and
 * through a CharSetTokenizer read as tokens or as an Enumeration, including surrogate pairs,
 * exhausted input and null delimiters.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.NoSuchElementException;

import org.junit.Test;

public class CharSetTokenizerTest {

    @Test
    public void splitGivesTheTokensBetweenAnyDelimiters() {
        // Each of the three delimiters splits on its own, and leading, trailing and repeated
        // delimiters yield no empty tokens.
        assertArrayEquals(new String[] {"a", "b", "c"}, ImageRegion.split(",a,,b; c;", ",; "));
        // Empty text gives an empty array.
        assertEquals(0, ImageRegion.split("", ",").length);
    }

    @Test
    public void aSurrogatePairDelimitsOnlyAsAWhole() {
        // U+1F600 delimits; U+1F601 shares its high surrogate and stays in the token.
        assertArrayEquals(new String[] {"a", "b\uD83D\uDE01c"},
                ImageRegion.split("a\uD83D\uDE00b\uD83D\uDE01c", "\uD83D\uDE00"));
    }

    @Test
    public void enumerationGivesTheSameTokens() {
        CharSetTokenizer tokens = new CharSetTokenizer("x-y", "-");
        assertEquals("x", tokens.nextElement());
        assertEquals("y", tokens.nextElement());
        assertFalse(tokens.hasMoreElements());
    }

    @Test
    public void nextTokenPastTheEndThrows() {
        // After "a" only delimiters remain, so no further token exists.
        CharSetTokenizer tokens = new CharSetTokenizer("a,,", ",");
        assertEquals("a", tokens.nextToken());
        try {
            tokens.nextToken();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void nullDelimitersThrowOnFirstUse() {
        CharSetTokenizer tokens = new CharSetTokenizer("a", null);
        try {
            tokens.hasMoreTokens();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
