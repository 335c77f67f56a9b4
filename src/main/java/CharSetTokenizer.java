import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Splits a string into tokens separated by any character of a delimiter set.
 */
public final class CharSetTokenizer implements Enumeration {

    /**
     * position is where the next scan starts. nextMatch caches the token start found by
     * hasMoreTokens and is -1 when nothing is cached.
     */
    private int position;
    private int nextMatch;
    private int length;
    private String txt;
    private String delims;

    private boolean returnDelimiters;
    private boolean tokenReady;
    /**
     * Largest delimiter char, so any text char above it is known not to be a delimiter without
     * searching delims. It is 0 when delims is null.
     */
    private int maxChar;
    private boolean hasSurrogates = false;
    private int[] codePoints;

    private static int charWidth(final int cp) {
        if (cp >= 0x10000)
            return 2;
        else
            return 1;
    }

    /**
     * The code point at index i: a high surrogate followed by a low one counts as one.
     */
    private static int codePointAt(final String s, final int i) {
        char ch = s.charAt(i);
        if (ch >= '\ud800' && ch <= '\udbff' && i + 1 < s.length()) {
            char low = s.charAt(i + 1);
            if (low >= '\udc00' && low <= '\udfff')
                return ((ch - 0xd800) << 10) + (low - 0xdc00) + 0x10000;
        }
        return ch;
    }

    /**
     * Must run after delims is set. With no high surrogate in delims, codePoints stays null and
     * only indexOf is used for lookups.
     */
    private void init() {
        final String strval = delims;

        if (strval == null) {
            maxChar = 0;
            return;
        }

        int mc = 0;
        int next = 0;
        int count = 0;

        for (int i = 0; i < strval.length(); i += charWidth(next)) {
            next = strval.charAt(i);
            if (next >= '\ud800' &&
                    next <= '\udbff') {
                next = codePointAt(strval, i);
                hasSurrogates = true;
            }
            if (mc < next) {
                mc = next;
            }
            count++;
        }

        maxChar = mc;

        // handle surrogates
        if (hasSurrogates) {
            // One entry per delimiter counted above, in delims order.
            codePoints = new int[count];
            for (int i = 0, j = 0; i < count; i++, j += charWidth(next)) {
                next = codePointAt(strval, j);
                codePoints[i] = next;
            }
        }
    }

    private CharSetTokenizer(String str, String delim, boolean returnDelims) {

        this.position = 0;
        this.nextMatch = -1;
        this.tokenReady = false;
        this.txt = str;
        this.length = str.length();
        this.delims = delim;
        this.returnDelimiters = false;

        init();
    }

    public CharSetTokenizer(String str, String delim) {
        this(str, delim, false);
    }


    /**
     * Skips delimiters starting at the given position.
     *
     * @param startPos the index to search from.
     * @return the index in this String of the first character
     *         that is not a delimiter, or the length of this String.
     * @throws NullPointerException if the delimiter set is null.
     */
    private int skipDelims(int startPos) {
        // A null delimiter set is accepted by the constructor and only fails here, on the first
        // hasMoreTokens or nextToken call.
        if (delims == null) throw (new NullPointerException());
        int position = startPos;
        while (!returnDelimiters && position < length) {
            if (!hasSurrogates) {
                char ch;
                if ((ch = txt.charAt(position)) > maxChar ||
                        delims.indexOf(ch) < 0)
                    break;
                position++;
            } else {
                int ch = codePointAt(txt, position);
                if ((ch > maxChar) ||
                        (!containsCodePoint(ch)))
                    break;
                position += charWidth(ch);
            }
        }
        return position;
    }


    /**
     * Scans a token starting at the given position.
     *
     * @param startPos the index to search from.
     * @return the index in this String of the first delimiter found,
     *         or the length of this String.
     */
    private int scanToken(int startPos) {
        int position = startPos;
        while (position < length) {
            if (!hasSurrogates) {
                char ch;
                if ((ch = txt.charAt(position)) <= maxChar &&
                        delims.indexOf(ch) >= 0)
                    break;
                position++;
            } else {
                int ch = codePointAt(txt, position);
                if ((ch <= maxChar) &&
                        containsCodePoint(ch))
                    break;
                position += charWidth(ch);
            }
        }
        // This applies only when delimiters are returned. An empty token at a delimiter becomes
        // that single delimiter, so the scan always advances.
        if (returnDelimiters && startPos == position) {
            if (!hasSurrogates) {
                char ch;
                if ((ch = txt.charAt(position)) <= maxChar &&
                        delims.indexOf(ch) >= 0)
                    position++;
            } else {
                int ch = codePointAt(txt, position);
                if ((ch <= maxChar) &&
                        containsCodePoint(ch))
                    position += charWidth(ch);
            }
        }
        return position;
    }

    private boolean containsCodePoint(int codePoint) {
        for (int i = 0; i < codePoints.length; i++) {
            if (codePoints[i] == codePoint) {
                return true;
            }
        }
        return false;
    }


    /**
     * Stores the skipped-to start in nextMatch so the following nextToken need not skip the
     * delimiters again.
     */
    public final boolean hasMoreTokens() {
        nextMatch = skipDelims(position);
        if (nextMatch < length)
            return true;
        return false;
    }

    public final String nextToken()
            throws NoSuchElementException {
        // This also works without a prior hasMoreTokens call, because it then skips delimiters
        // itself. The cache is cleared so it is used only once.
        position = (nextMatch >= 0) ? nextMatch : skipDelims(position);
        tokenReady = false;
        nextMatch = -1;

        // Thrown when only delimiters remain, including for empty text. "a,,b" with "," gives "a"
        // and "b" and no empty token.
        if (position >= length) {
            throw new NoSuchElementException();
        }
        final int start = position;
        position = scanToken(position);

        return txt.substring(start, position);
    }

    public final boolean hasMoreElements() {
        return hasMoreTokens();
    }

    public final Object nextElement()
            throws NoSuchElementException {
        return nextToken();
    }
}
