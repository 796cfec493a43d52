/*
 * Maps four named rotations to fixed int degree values.
 */
package unnamed;

public enum Rotation {
    DEFAULT(-90), LEFT(180), RIGHT(0), BOTTOM(90);
    int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }
}
