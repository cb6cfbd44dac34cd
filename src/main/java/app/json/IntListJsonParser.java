/*
 * Turns a JSON array text such as [3,7] into an ArrayList<Integer> with Gson. The target type is
 * built from ArrayList and the Integer type carried by IntListTypeToken. The value is read
 * leniently, read failures are rethrown as Gson's unchecked exceptions, and any text left after
 * the value is rejected.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class IntListJsonParser {
    /**
     * Never returns null: an empty document leaves obj null, which then fails the not-null check
     * at the end with a NullPointerException.
     */
    public final ArrayList<Integer> parseIntList(String json) {
        Intrinsics.checkNotNullParameter(json, "json");

        Gson gson = new Gson();

        // Stays true only if peek hits the end of input, which tells an empty document apart from
        // one cut off mid-value.
        boolean isEmpty = true;
        Class<ArrayList> listClass = ArrayList.class;
        Type[] typeArguments = {(new IntListTypeToken()).getType()};
        Object obj = null;
        // builds the parameterized type ArrayList<Integer>
        Type type = TypeToken.getParameterized(listClass, typeArguments).getType();
        type.hashCode();

        StringReader stringReader = new StringReader(json);
        JsonReader jsonReader = new JsonReader(stringReader);
        // Leniency is on for the read and switched off in finally, so the trailing-content check
        // below runs strictly.
        jsonReader.setLenient(false);
        jsonReader.setLenient(true);

        try {
            jsonReader.peek();
            isEmpty = false;
            obj = gson.getAdapter(TypeToken.get(type)).read(jsonReader);
        } catch (EOFException eofException) {
            // an empty document gives null, a truncated one is an error
            if (!isEmpty) {
                throw new JsonSyntaxException(eofException);
            }
        } catch (IllegalStateException illegalStateException) {
            throw new JsonSyntaxException(illegalStateException);
        } catch (IOException ioException) {
            throw new JsonSyntaxException(ioException);
        } catch (AssertionError assertionError) {
            AssertionError assertionError2 = new AssertionError("AssertionError (GSON 2.8.6): " + assertionError.getMessage());
            Throwable throwable = assertionError;
            assertionError2.initCause(throwable);
            throw assertionError2;
        } finally {
            jsonReader.setLenient(false);
        }

        // Trailing text after the array, such as [1,2] x, makes peek fail or return something
        // other than END_DOCUMENT, and either way this throws.
        if (obj != null) {
            try {
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException malformedJsonException) {
                throw new JsonSyntaxException(malformedJsonException);
            } catch (IOException ioException) {
                throw new JsonIOException(ioException);
            }
        }

        Intrinsics.checkNotNullExpressionValue(obj, "Gson().fromJson<ArrayLis…oken<Int>(){}.type).type)");
        return (ArrayList) obj;
    }

}
