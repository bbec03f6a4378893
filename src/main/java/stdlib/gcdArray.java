/*
 * Finds the greatest common divisor of a run of ints: gcd applies Euclid's remainder loop, and
 * gcdOfRange folds it over count elements from start by recursion. main prints the result for {10,
 * 8, 6}, which is gcd(10, gcd(8, 6)) = 2.
 */
package stdlib;

public class gcdArray {

    private static int gcd(final int a, final int b) {

        int _a = a;
        int _b = b;

        // Example: gcd(10, 4) steps (10,4) to (4,2) to (2,0) and returns 2; gcd(x, 0) returns x,
        // and a negative input can give a negative result because % keeps the dividend's sign.
        while (_b != 0) {

            int _save = _b;
            _b = _a % _b;
            _a = _save;
        }

        return _a;
    }

    private int gcdOfRange(final int[] array, final int start, final int count) {

        // count must be at least 1; a count of 0 or less never reaches either base case and
        // recurses until the stack overflows.
        if (count == 1) {

            return array[start];
        }

        if (count == 2) {

            return gcd(array[start], array[start + 1]);
        }

        return gcd(array[start], gcdOfRange(array, start + 1, count - 1));
    }

    public static void main(String[] args) {

        int[] array = {10, 8, 6};

        gcdArray gcds = new gcdArray();

        System.out.println("最大公約数は" + gcds.gcdOfRange(array, 0, array.length) + "です。");
    }

}
