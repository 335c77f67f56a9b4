import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Reads key=value lines from a UTF-8 stream into a Hashtable.
 */
public final class PropertiesReader {

    /**
     * Lines split on '\n' only, so a '\r' before it stays at the end of the value. The stream is
     * not closed here.
     */
    public static Hashtable readProperties(InputStream  is) throws IOException{
        InputStreamReader reader = new InputStreamReader(is,"UTF-8");
        Hashtable result = null;
        try {
            result = new Hashtable();
            StringBuffer key = new StringBuffer();
            StringBuffer value = new StringBuffer();
            StringBuffer main_buf = key;
            boolean is_useless = false;
            while(true) {
                int curr_char = reader.read();
                switch(curr_char) {
                case '*':{
                    // A '*' as the first key character marks the whole line as skipped. A '*'
                    // anywhere else is dropped.
                    if(main_buf == key && key.length() == 0) is_useless = true;
                    continue;
                }
                case '=':{
                    // Only the first '=' separates the key from the value. On a skipped line it is
                    // skipped too.
                    if (main_buf == key && !is_useless) {
                        main_buf = value;
                        continue;
                    }
                    // '=' inside a value is kept as part of it
                    if(!is_useless) main_buf.append((char)curr_char);
                    continue;
                }
                case -1:
                case '\n':{
                    if (main_buf == value) {
                        // An empty value stores nothing, so its key reads as null.
                        if (value.length() > 0) result.put(key.toString(), value.toString());
                        key = new StringBuffer();
                        value = new StringBuffer();
                        main_buf = key;
                    }
                    // End of input first stores any pending pair, then leaves the loop through
                    // EOFException. That exception is caught below so the table is returned.
                    if (curr_char == -1) {throw new EOFException();}
                    // A line without '=' leaves no key behind for the next line.
                    key.setLength(0);
                    is_useless = false;
                    break;
                }
                default:{
                    if(!is_useless) main_buf.append((char)curr_char);
                }
                }
            }
        }catch(EOFException eof){
        }catch(Exception e){
            // Any other exception is replaced by this IOException, without its cause.
            throw new IOException("Unsupported data format.");
        }
        return result;
    }
}
