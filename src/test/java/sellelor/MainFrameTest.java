/*
 * Drives a loaded MainFrame through its menus, mouse events and ConditionDialog, then checks menu
 * state, frame fields, the written condition file and screenshots. Before each test, load() gets a
 * grid file and a frame from Gui and loads the grid through File > Load, so every test starts with
 * data on screen; close() shuts all windows afterwards. Image checks take a Gui.shot and compare
 * Gui.count or Gui.legend results over rectangles, where w(img) keeps the rightmost 100 columns
 * out of the plot region. Dialog fields are set on the event thread with Gui.edt, then Gui.key is
 * fired on the field before any label is read.
 */
package sellelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainFrameTest {

    /**
     * Frame under test, made fresh before each test.
     */
    private MainFrame f;
    /**
     * Grid loaded in load(); later tests reload it or offer it as angle data.
     */
    private File grid;

    @Before
    public void load() throws Exception {
        grid = Gui.grid();
        f = Gui.frame();
        Gui.choose(f, grid, "File", "Load");
    }

    @After
    public void close() throws Exception {
        Gui.closeAll();
    }

    /**
     * Right edge of the plot region: a 700-wide shot gives 600, and columns 600 to 700 are counted
     * apart where the Max= and Min= text is checked.
     */
    private int w(BufferedImage img) {
        return img.getWidth() - 100;
    }

    @Test
    public void loadDrawsContoursAndLegend() throws Exception {
        assertTrue(f.saveItem.isEnabled());
        assertTrue(f.angleDataItem.isEnabled());
        BufferedImage img = Gui.shot(f);
        assertTrue(Gui.count(img, 0, 0, w(img), img.getHeight(), true) > 200);
        assertEquals(8, Gui.legend(img)[0]);
        assertTrue(Gui.count(img, w(img), 0, img.getWidth(), 40, false) > 20); // Max= and Min=

        // A failed load must turn the Save and AngleData items off again.
        Gui.choose(f, new File(Gui.DIR, "missing.txt"), "File", "Load");
        assertFalse(f.saveItem.isEnabled());
        assertFalse(f.angleDataItem.isEnabled());

        // φ up to 90 in the file: each β row keeps its own values past the cut at 55
        StringBuilder s = new StringBuilder();
        // Ten β rows (0 to 45) by nineteen φ columns (0 to 90), each value b + p/100; after
        // loading, the asserts expect 12 columns (φ 0 to 55), so dataGrid[1][0] is β=5, φ=0 giving
        // 5.0 and dataGrid[9][11] is β=45, φ=55 giving 45.55.
        for (int b = 0; b <= 45; b += 5)
            for (int p = 0; p <= 90; p += 5)
                s.append(b).append('\t').append(p).append('\t').append(b + p / 100.0).append('\n');
        Gui.choose(f, Gui.write("wide.txt", s.toString()), "File", "Load");
        assertEquals(12, f.dataGrid[0].length);
        assertEquals(5.0, f.dataGrid[1][0], 0);
        assertEquals(45.55, f.dataGrid[9][11], 0);
    }

    /**
     * getDeclaredField looks only at the object's own class, so the field must be declared there
     * and not inherited.
     */
    private Object field(Object o, String name) throws Exception {
        Field fd = o.getClass().getDeclaredField(name);
        fd.setAccessible(true);
        return fd.get(o);
    }

    /**
     * A click 50 pixels left of the plot's right edge at y=300 opens the dialog, which Gui.window
     * then returns.
     */
    private ConditionDialog openDialog() throws Exception {
        Gui.mouse(f, MouseEvent.MOUSE_CLICKED, Gui.plot(f).getWidth() - 50, 300);
        return Gui.window(ConditionDialog.class, JButton.class);
    }

    private String changeNumber(ConditionDialog d) {
        return Gui.find(d, JLabel.class, "Change number").getText();
    }

    @Test
    public void contourDialogFollowsKeysAndOkWritesCondition() throws Exception {
        // The first label reflects the loaded grid: max 9, step 1, nine contours.
        ConditionDialog d = openDialog();
        assertEquals("Max: 9.0  Step: 1.0  Contour number: 9", Gui.find(d, JLabel.class, "Max:").getText());
        JTextField step = (JTextField) field(d, "stepField");
        // The change-number label is read only after Gui.key, since the asserts expect it to
        // update on a key event rather than on setText.
        Gui.edt(() -> step.setText("2"));
        Gui.key(step);
        assertEquals("Change number: 4", changeNumber(d));
        Gui.edt(() -> d.startField.setText("1"));
        Gui.key(d.startField);
        assertEquals("Change number: 5", changeNumber(d));
        Gui.edt(() -> {
            d.fixMaxCheckBox.setSelected(true);
            d.maxField.setText("7");
            d.memoField.setText("Memo text");
        });
        Gui.key(d.maxField);
        assertEquals("Change number: 4", changeNumber(d));
        // OK must close the dialog and write condition.TXT under homeDir with CRLF line ends; the
        // seven lines, joined by "|", start with the step 2.0 and the memo.
        Gui.edt(Gui.find(d, JButton.class, "OK")::doClick);
        assertFalse(d.isDisplayable());
        String[] lines = Gui.read(new File(f.homeDir + "\\CTR\\work\\SelleLor\\condition.TXT")).split("\r\n");
        assertEquals("2.0|Memo text|1.0|1|7|1|0", String.join("|", lines));
        BufferedImage img = Gui.shot(f);
        assertEquals(3, Gui.legend(img)[0]); // 2, 4 and 6: at least 1, at most 7
        assertTrue(Gui.count(img, 0, 28, 300, 44, false) > 10); // the memo

        // After Cancel, the condition file that OK wrote is expected to be gone.
        ConditionDialog c = openDialog();
        Gui.edt(Gui.find(c, JButton.class, "Cancel")::doClick);
        assertFalse(c.isDisplayable());
        assertFalse(new File(f.homeDir + "\\CTR\\work\\SelleLor\\condition.TXT").exists());
    }

    /** Sets the dialog as given and presses OK; returns the next paint. */
    private BufferedImage apply(String step, String width, String start, String max, boolean doubling)
            throws Exception {
        // A null max leaves FixMax unchecked and puts 10 in the max field; one key event on the
        // step field precedes OK.
        ConditionDialog d = openDialog();
        JTextField stepField = (JTextField) field(d, "stepField");
        Gui.edt(() -> {
            stepField.setText(step);
            d.lineWidthField.setText(width);
            d.startField.setText(start);
            d.fixMaxCheckBox.setSelected(max != null);
            d.maxField.setText(max == null ? "10" : max);
            d.doublingCheckBox.setSelected(doubling);
        });
        Gui.key(stepField);
        Gui.edt(Gui.find(d, JButton.class, "OK")::doClick);
        return Gui.shot(f);
    }

    @Test
    public void paintFollowsTheConditionSettings() throws Exception {
        // Baseline: step 1, width 1, from 0, giving eight legend entries and the "thin" count used
        // below.
        BufferedImage one = apply("1", "1", "0", null, false);
        int thin = Gui.count(one, 0, 0, w(one), one.getHeight(), true);
        assertEquals(8, Gui.legend(one)[0]);
        BufferedImage two = apply("2", "1", "0", null, false);
        assertEquals(4, Gui.legend(two)[0]);
        // Step 2 halves the contours from 8 to 4, so the plot count must fall below three quarters
        // of the baseline.
        assertTrue(Gui.count(two, 0, 0, w(two), two.getHeight(), true) < thin * 3 / 4);
        assertEquals(5, Gui.legend(apply("1", "1", "0", "5", false))[0]); // FixMaxIntens. 5
        assertEquals(6, Gui.legend(apply("1", "1", "3", null, false))[0]); // from 3
        assertEquals(4, Gui.legend(apply("3", "1", "0", null, true))[0]); // 1, 2, 4, 8
        // Line width 3 must raise the plot count above one and a half times the baseline.
        BufferedImage wide = apply("1", "3", "0", null, false);
        assertTrue(Gui.count(wide, 0, 0, w(wide), wide.getHeight(), true) > thin * 3 / 2);
    }

    @Test
    public void angleDataMarksThePlot() throws Exception {
        // Taken before angle data, so the count below y=60 can be compared; the file has a header
        // and two rows.
        BufferedImage before = Gui.shot(f);
        File angles = Gui.write("angles.txt", "fai\tbeta\tString\n30\t20\tA\n45\t40\tB\n");
        Gui.choose(f, angles, "File", "AngleData");
        assertEquals(angles.getPath(), f.dispAnglePath);
        BufferedImage after = Gui.shot(f);
        // The angle marks must add more than 20 to the count below y=60.
        assertTrue(Gui.count(after, 0, 60, w(after), after.getHeight(), false)
                > Gui.count(before, 0, 60, w(before), before.getHeight(), false) + 20);
        assertTrue(Gui.count(after, 0, 28, 300, 44, false) > 10); // the file's path

        // The item's text switches between OFF and ON, and while off the path area at y 28 to 44
        // must count 0.
        Gui.click(f, "View", "AngleDataFilenameDispOFF");
        assertEquals("AngleDataFilenameDispON", f.angleDataFilenameOffItem.getText());
        assertEquals(0, Gui.count(Gui.shot(f), 0, 28, 300, 44, false));
        Gui.click(f, "View", "AngleDataFilenameDispON");
        assertEquals("AngleDataFilenameDispOFF", f.angleDataFilenameOffItem.getText());
        assertTrue(Gui.count(Gui.shot(f), 0, 28, 300, 44, false) > 10);

        // Offering the grid file as angle data must leave dispAnglePath on the earlier angle file.
        Gui.choose(f, grid, "File", "AngleData");
        assertEquals(angles.getPath(), f.dispAnglePath);
    }

    @Test
    public void fontSizeSetsLegendAndHighlightsItem() throws Exception {
        // Legend at font sizes 10 and 20; the gap between legend[1] and legend[2] must grow by
        // more than half.
        Gui.click(f, "View", "Font size", "10");
        int[] small = Gui.legend(Gui.shot(f));
        Gui.click(f, "View", "Font size", "20");
        int[] large = Gui.legend(Gui.shot(f));
        assertEquals(8, large[0]);
        assertTrue(large[2] - large[1] > (small[2] - small[1]) * 3 / 2);

        // a legend taller than the window shrinks its font only until it fits
        Graphics g = new BufferedImage(100, 300, BufferedImage.TYPE_INT_RGB).getGraphics();
        LegendPainter p = new LegendPainter(g);
        p.setParams(1, 0, 20, 0, 20);
        p.drawLegend(100, 300, 100, 20);
        assertEquals(12, g.getFont().getSize()); // 22 rows of 12 fit in 300 - 20
        // For each size 10 to 20, only the chosen item turns magenta and the other ten stay black:
        // 121 checks.
        for (int s = 10; s <= 20; s++) {
            Gui.click(f, "View", "Font size", "" + s);
            for (int t = 10; t <= 20; t++)
                assertEquals(t == s ? Color.magenta : Color.black,
                        Gui.item(f, "View", "Font size", "" + t).getForeground());
        }
    }

    @Test
    public void filenameDisplayAndVersionRestoreTitle() throws Exception {
        // The full-path title is the baseline; "Filename" must draw less of it but more than 10,
        // and Disable draws none and puts the grid path in the frame title.
        f.updateTitle("Program title");
        int full = Gui.count(Gui.shot(f), 0, 5, 500, 25, false);
        Gui.click(f, "View", "Filename disp", "Filename");
        int name = Gui.count(Gui.shot(f), 0, 5, 500, 25, false);
        assertTrue(name > 10 && full > name + 10);
        Gui.click(f, "View", "Filename disp", "Disable");
        assertEquals(0, Gui.count(Gui.shot(f), 0, 5, 500, 25, false));
        assertEquals(grid.getPath(), f.getTitle());
        // Help > Version must restore the title set by updateTitle, and Full path must give back
        // the same count.
        Gui.click(f, "Help", "Version");
        assertEquals("Program title", f.getTitle());
        Gui.click(f, "View", "Filename disp", "Full path");
        assertEquals(full, Gui.count(Gui.shot(f), 0, 5, 500, 25, false));
    }

    @Test
    public void readoutFollowsMouseAndClickFreezesIt() throws Exception {
        // Painted first, before poleBounds is read; b[0], b[1] are used as the centre and b[2] as
        // the radius.
        Gui.shot(f);
        double[] b = (double[]) field(f, "poleBounds");
        JLabel status = Gui.find(Gui.plot(f), JLabel.class, null);
        double r = 0.3 * b[2], a = Math.toRadians(22);
        // The point sits at 0.3 of the radius, 22° above the horizontal from the centre.
        int x = (int) (b[0] + r * Math.cos(a)), y = (int) (b[1] - r * Math.sin(a));
        Gui.mouse(f, MouseEvent.MOUSE_MOVED, x, y);
        String text = status.getText();
        // Expects β of 21 or 22, φ of 33.x, Z=3.91 and bracketed indices.
        assertTrue(text, text.matches(" \\(β=2[12]\\.\\d , φ=33\\.\\d\\) Z=3\\.91 --> \\[\\d+,\\d+,\\d+\\]"));
        // The same x at the height of centre minus r leaves the triangle, so the readout clears.
        Gui.mouse(f, MouseEvent.MOUSE_MOVED, x, (int) (b[1] - r)); // above the [001]-[111] edge
        assertEquals("", status.getText());

        // The first click freezes the readout without opening a ConditionDialog; a second click
        // unfreezes it and the same point gives the same text.
        Gui.mouse(f, MouseEvent.MOUSE_CLICKED, x, y);
        Gui.mouse(f, MouseEvent.MOUSE_MOVED, x, y);
        assertEquals("", status.getText());
        for (Window w : Window.getWindows())
            assertFalse(w instanceof ConditionDialog && w.isShowing());
        Gui.mouse(f, MouseEvent.MOUSE_CLICKED, x, y);
        Gui.mouse(f, MouseEvent.MOUSE_MOVED, x, y);
        assertEquals(text, status.getText());
    }
}
