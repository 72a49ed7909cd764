package unnamed;

import java.io.Reader;

/**
 * Reads a JSON document token by token: Gson's stream reader.
 */
public class JsonReader extends com.google.gson.stream.JsonReader {

    public JsonReader(Reader in) {
        super(in);
    }
}
