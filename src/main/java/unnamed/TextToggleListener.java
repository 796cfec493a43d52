package unnamed;

/**
 * Reports plain text changes, and text paired with its new toggle state.
 */
public interface TextToggleListener {
    void onTextChanged(String text);

    void onToggled(String text, boolean toggled);
}
