package app.json;

/**
 * Extends b.g.e.b0.a with Integer as its type argument; the parser reads b_4 from it as the list
 * element type.
 */
public final class IntListTypeToken extends com.google.gson.reflect.TypeToken<Integer>{
}
