/*
 * Computes a radius as the smaller of width and height, minus an offset of 50.
 */
package sellelor;

public class getPoleR {

    float offset = 50.0f;

    public getPoleR() {
    }

    public final float poleDistance(float w, float h) {
        // E.g. w 517 and h 500 give 450; sizes below 50 give a negative result.
        float distance = (w > h) ?
                       h - offset : w - offset;
        return distance;
    }

    public static void main(String[] args) {
        new getPoleR();
    }
}
