package unnamed;

/**
 * Reports a chosen style name or the full array of check states.
 */
public interface NameCheckListener {
	void onNameChosen(String style);

	void onChecksChanged(boolean[] checks);
}
