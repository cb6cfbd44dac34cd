package app.ui;

/**
 * Styleable index 0 refers to the single id held here.
 */
public final class ThemeAttrs {
	// Attribute ids of a styleable
	public static final int[] attrs = {
		2130903827,
	};
}
