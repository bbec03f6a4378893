/*
 * Declares a class whose main method performs no work.
 */
package sellelor;

public class getHKL {

    public static void main(String[] args) {
    }
}
