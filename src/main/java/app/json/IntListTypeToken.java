package app.json;

/**
 * A TypeToken with Integer as its type argument; the parser reads its type as the list element
 * type.
 */
public final class IntListTypeToken extends com.google.gson.reflect.TypeToken<Integer>{
}
