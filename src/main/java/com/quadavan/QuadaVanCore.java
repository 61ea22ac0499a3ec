/*
 * Process-wide singleton holding the host's optional BKUIPreferences.
 */
package com.quadavan;

/**
 * The library's single entry point. A host app sets uiPreferences to restyle the activity screens;
 * while it is null every view keeps its defaults.
 */
public class QuadaVanCore {

	private static final QuadaVanCore INSTANCE = new QuadaVanCore();

	/**
	 * Public and kept on the shared instance, so a value set here lasts for every later screen
	 * until it is reset to null.
	 */
	public BKUIPreferences uiPreferences = null;

	private QuadaVanCore() {
	}

	public static QuadaVanCore getInstance() {
		return INSTANCE;
	}
}
