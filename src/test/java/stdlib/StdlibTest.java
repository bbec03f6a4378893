/*
 * Checks crystallography helpers (Miller indices from angles, plane angles, d-spacing, hexagonal
 * index conversion), text file writing and reading, the chooser's saved start folder, and the
 * console output of demo mains. Files are written under the home path plus \CTR\test with
 * backslash separators. out() captures standard output, so each main is compared as text.
 */
package stdlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

public class StdlibTest {

    /**
     * Lattice as three lengths then three angles in degrees: a unit cube.
     */
    private static final double[] CUBIC = {1, 1, 1, 90, 90, 90};

    @Test
    public void directionsAndAngles() {
        InverseDirectionAngle ida = new InverseDirectionAngle();
        // 54.74° from the pole is about arccos(1/√3), the cubic [001]–[111] angle, so at azimuth
        // 45 this gives [1 1 1].
        assertArrayEquals(new int[] {1, 1, 1}, ida.findMillerIndices(54.74, 45, CUBIC));
        assertArrayEquals(new int[] {0, 0, 1}, ida.findMillerIndices(0.5, 30, CUBIC));
        assertArrayEquals(new int[] {1, 0, 1}, ida.findMillerIndices(45, 0, CUBIC));
        double[] monoclinic = {6.63, 20.78, 6.50, 90, 99.5, 90};
        assertArrayEquals(new int[] {0, 1, 0}, ida.findMillerIndices(90, 90, monoclinic));
        // φ=180 lands on the negative u side of the monoclinic cell, giving [-3 0 2].
        assertArrayEquals(new int[] {-3, 0, 2}, ida.findMillerIndices(50, 180, monoclinic)); // u < 0 side

        HexaInverseDirectionAngle hexa = new HexaInverseDirectionAngle();
        // Hexagonal input uses the c/a ratio 1.587; angles computed for [1 0 1] must map back to
        // [1 0 1].
        assertArrayEquals(new double[] {90, 0}, hexa.computeAngles(1, 0, 0, 1.587), 1e-9);
        double[] a = hexa.computeAngles(1, 0, 1, 1.587);
        assertArrayEquals(new int[] {1, 0, 1}, hexa.findMillerIndices(a[0], a[1], 1.587));

        assertEquals(45.0, PlanesAngle.planeAngle(new double[] {1, 0, 0}, new double[] {1, 1, 0}, CUBIC), 1e-9);
        // arccos(1/√3) is 54.73561°.
        assertEquals(54.73561, PlanesAngle.planeAngle(new double[] {1, 0, 0}, new double[] {1, 1, 1}, CUBIC), 1e-9);
        assertEquals(90.0, PlanesAngle.planeAngle(new double[] {1, 0, 0}, new double[] {0, 1, 0}, CUBIC), 1e-9);
        assertEquals(0.0, PlanesAngle.planeAngle(new double[] {1, 1, 0}, new double[] {1, 1, 0}, CUBIC), 1e-9);
        double[] cubic2 = {2, 2, 2, 90, 90, 90};
        // Cubic a=2, (111): d = 2/√(1+1+1) ≈ 1.1547; all-zero indices give 0.0.
        assertEquals(2 / Math.sqrt(3), new DValue().computeDSpacing(new double[] {1, 1, 1}, cubic2), 1e-12);
        assertEquals(0.0, new DValue().computeDSpacing(new double[] {0, 0, 0}, cubic2), 0);
    }

    @Test
    public void fourAndThreeIndices() {
        HexaHKLUVW h = new HexaHKLUVW();
        assertArrayEquals(new int[] {2, 1, 0, 0}, h.toMillerBravais(1, 0, -1, 0));
        // Four to three indices: u = 2·3+2 = 8, v = 2·2+3 = 7, w = 1; the fourth slot stays 0.
        assertArrayEquals(new int[] {8, 7, 1, 0}, h.toMillerBravais(3, 2, -5, 1));
        // [1 0 0] becomes [2 -1 -1 0].
        assertArrayEquals(new int[] {2, -1, -1, 0}, h.uvwToHkil(1, 0, 0));
    }

    /**
     * Writes the lines, then returns a File with the same path for load().
     */
    private static File write(String name, String text) {
        new TextFileWriter(Home.getHomePath() + "\\CTR\\test\\" + name).writeLines(text.split("\n"));
        return new File(Home.getHomePath() + "\\CTR\\test\\" + name);
    }

    @Test
    public void gridAndTextFiles() {
        TXT2Read grid = new TXT2Read();
        // Four x,y,value rows load as two rows, with data[1][0] = 3 from the "5,0,3" row; a
        // missing file and a file of two-column rows both fail.
        assertTrue(grid.load(write("grid.TXT", "0,0,1\n0,5,2\n5,0,3\n5,5,4").getPath()));
        assertEquals(2, grid.data.length);
        assertEquals(3.0, grid.data[1][0], 0);
        assertFalse(new TXT2Read().load(Home.getHomePath() + "\\CTR\\test\\none.TXT"));
        assertFalse(new TXT2Read().load(write("two.TXT", "0\t0\n0\t5").getPath()));

        TextFileWriter w = new TextFileWriter(Home.getHomePath() + "\\CTR\\test", "lines.TXT");
        w.writeLines(new String[] {"one", "two"});
        assertArrayEquals(new String[] {"one", "two"},
                new FileRead(Home.getHomePath() + "\\CTR\\test", "lines.TXT").readLines());
        // Deleted first so the bare file name, with no folder, starts from nothing.
        new File("plain.TXT").delete();
        new TextFileWriter("plain.TXT").writeLines(new String[] {"one"}); // no folder in the path
        assertArrayEquals(new String[] {"one"}, new FileRead("plain.TXT").readLines());

        // the chooser starts where the last pick was
        File dir = new File("gui-data").getAbsoluteFile();
        dir.mkdirs();
        // readHomeDir returns the saved folder while it exists; a missing folder falls back to the
        // home path with a trailing backslash.
        new GetHomeDir().saveHomeDir(dir.getPath());
        assertEquals(dir.getPath(), new GetHomeDir().readHomeDir());
        new GetHomeDir().saveHomeDir(dir.getPath() + "-gone");
        assertEquals(Home.getHomePath() + "\\", new GetHomeDir().readHomeDir());
    }

    /**
     * System.out is restored in finally even if main throws; carriage returns are stripped so CRLF
     * output compares as "\n".
     */
    private static String out(Runnable main) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            main.run();
        } finally {
            System.setOut(old);
        }
        return buf.toString().replace("\r", "");
    }

    @Test
    public void demoMainsPrintTheirResults() {
        String[] none = new String[0];
        assertEquals("111\n1,1,1\n", out(() -> HKLget.main(none)));
        assertEquals("最大公約数は2です。\n", out(() -> gcdArray.main(none)));
        assertEquals(" Wnumber=1.0 Hnumber=3.0 W=700.0 H=175.0\n", out(() -> sellelor.odfArrange.main(none)));
        assertEquals("7\nret=7\n1\n2\n4\n8\n16\n32\n64\n", out(() -> stepDoubling.main(none)));
        assertEquals("main 70\n", out(() -> ColorPalette.main(none)));
        assertEquals("6.63 20.78 6.5 90.0 99.5 90.0\n89.71231\n", out(() -> PlanesAngle.main(none)));
        // DValue's two printed values are compared as numbers within 1e-4, not as exact text.
        String[] d = out(() -> DValue.main(none)).split("\n");
        assertEquals(3.1675, Double.parseDouble(d[0]), 1e-4);
        assertEquals(4.9939, Double.parseDouble(d[1]), 1e-4);
        assertTrue(out(() -> HexaHKLUVW.main(none)).endsWith("[3 2 -5 1]  --->  [8 7 1]\n"));
        assertTrue(out(() -> HexaInverseDirectionAngle.main(none)).contains("[3 0 -3 2] --> [6 3 2]"));
        assertTrue(out(() -> InverseDirectionAngle.main(none)).contains("90.0 0.0->\t[1 0 0]"));
    }
}
