/*
 * Pairs each of two orientations with a fixed int code.
 */
package unnamed;

public enum Orientation {
    HORIZONTAL(0), VERTICAL(1);
    int value;

    Orientation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
