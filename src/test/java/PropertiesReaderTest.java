/*
 * Checks reading key=value lines from a UTF-8 stream into a Hashtable.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;

import org.junit.Test;

public class PropertiesReaderTest {

    private static Hashtable read(String text) throws IOException {
        return PropertiesReader.readProperties(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }

    @Test
    public void readsOnePairALine() throws IOException {
        // Only the first '=' splits; lines starting with '*', empty values and lines without '='
        // are dropped, and the last line needs no newline.
        Hashtable properties = read("a=1\nb=x=y\n*skipped\nempty=\nno pair\nc=3");
        assertEquals(3, properties.size());
        assertEquals("1", properties.get("a"));
        assertEquals("x=y", properties.get("b"));
        assertEquals("3", properties.get("c"));
    }

    @Test
    public void skipsTheEqualsSignOfASkippedLine() throws IOException {
        // The '=' inside the skipped line must not start a pair.
        Hashtable properties = read("*note: a=b\nc=3\n");
        assertEquals(1, properties.size());
        assertEquals("3", properties.get("c"));
    }
}
