package app.json;

import b.g.e.c0.b_2;
import b.g.e.c0.d_2;
import b.g.e.i_2;
import b.g.e.o;
import b.g.e.v;

import g.j.b.f_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads a JSON array of integers, such as "[3,7]", into an ArrayList of Integer.
 */
public final class IntListJsonParser {
    public final ArrayList<Integer> parseIntList(String json) {
        f_2.e(json, "json");

        i_2 gson = new i_2();

        boolean isEmpty = true;
        Class<ArrayList> listClass = ArrayList.class;
        Type[] typeArguments = {(new IntListTypeToken()).b_4};
        Object obj = null;
        // builds the parameterized type ArrayList<Integer>
        Type type = b.g.e.a0.a.a(new b.g.e.a0.a.b_2(null, listClass, typeArguments));
        b.g.e.a0.a.e(type);
        type.hashCode();

        StringReader stringReader = new StringReader(json);
        b.g.e.c0.a jsonReader = new b.g.e.c0.a(stringReader);
        jsonReader.g = false;
        jsonReader.g = true;

        try {
            // Peeking before reading means input with no tokens throws EOFException while isEmpty
            // is still true.
            jsonReader.K();
            // Once a first token has been seen, any later EOFException counts as truncated input
            // rather than empty input.
            isEmpty = false;
            obj = gson.b(new b.g.e.b0.a(type)).a(jsonReader);
        } catch (EOFException eofException) {
            // an empty document gives null, a truncated one is an error
            if (!isEmpty) {
                throw new v(eofException);
            }
        } catch (IllegalStateException illegalStateException) {
            throw new v(illegalStateException);
        } catch (IOException ioException) {
            throw new v(ioException);
        } catch (AssertionError assertionError) {
            AssertionError assertionError2 = new AssertionError("AssertionError (GSON 2.8.6): " + assertionError.getMessage());
            Throwable throwable = assertionError;
            assertionError2.initCause(throwable);
            throw assertionError2;
        } finally {
            // Runs on every path, including the rethrows above, so g is always left false.
            jsonReader.g = false;
        }

        // Trailing content is checked only after a value was read; an empty document skips this
        // check.
        if (obj != null) {
            try {
                if (jsonReader.K() != b_2.END_DOCUMENT) {
                    throw new o("JSON document was not fully consumed.");
                }
            } catch (d_2 malformedJsonException) {
                throw new v(malformedJsonException);
            } catch (IOException ioException) {
                throw new o(ioException);
            }
        }

        f_2.d(obj, "Gson().fromJson<ArrayLis…oken<Int>(){}.type).type)");
        return (ArrayList) obj;
    }

}
