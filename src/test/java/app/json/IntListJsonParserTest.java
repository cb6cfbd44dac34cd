/*
 * Checks that parseIntList turns a JSON array into a list of Integers and gives an empty list for
 * []. It must throw Gson's JsonSyntaxException both for a cut-off array and for extra data after a
 * complete array.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class IntListJsonParserTest {
    private final IntListJsonParser parser = new IntListJsonParser();

    @Test
    public void readsBookmarkPagesAndRejectsBrokenOrTrailingInput() {
        assertEquals(Arrays.asList(3, 7), parser.parseIntList("[3,7]"));
        assertEquals(Collections.emptyList(), parser.parseIntList("[]"));
        assertThrows(JsonSyntaxException.class, () -> parser.parseIntList("[3,"));
        assertThrows(JsonSyntaxException.class, () -> parser.parseIntList("[3] 4"));
    }
}
