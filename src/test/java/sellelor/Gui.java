/*
 * These test helpers drive the program's Swing windows from the test thread. UI work is always
 * handed to the event thread through edt, and idle waits until the queued events and the painting
 * have settled. item and click walk the menus by their text, choose answers the modal file
 * chooser, and window and find poll for windows and search their components. shot, count and
 * legend read the screen back as pixels, mouse and key send input events to components, and
 * closeAll disposes every window between tests.
 */
package sellelor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows as a user does: menus, the file chooser, mouse, keys and the
 * screen. Files live in the working folder (target/ under Maven).
 */
final class Gui {

    /**
     * An absolute path, so the file chooser and the copy dialog see the same folder whatever
     * directory they resolve against.
     */
    static final File DIR = new File("gui-data").getAbsoluteFile();

    /** β 0–45, φ 0–55 by 5, φ fastest; the value falls from 9 at φ=0 to 1 at φ=55. */
    static File grid() throws Exception {
        // Rows go 10 beta values × 12 fai values, so there are 120 data rows after the header; for
        // example, p=5 gives 9−40/55 = 8.273.
        StringBuilder s = new StringBuilder("beta\tfai\tvalue\n");
        for (int b = 0; b <= 45; b += 5)
            for (int p = 0; p <= 55; p += 5)
                s.append(b).append('\t').append(p).append('\t').append(String.format("%.3f", 9 - 8 * p / 55.0)).append('\n');
        return write("grid.txt", s.toString());
    }

    static File write(String name, String text) throws Exception {
        // The folder is created first so the writer can open the file, and an existing file of
        // that name is overwritten.
        DIR.mkdirs();
        File f = new File(DIR, name);
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static void edt(Runnable r) throws Exception {
        // invokeAndWait blocks until r has run on the event thread, and it throws if called from
        // the event thread itself.
        SwingUtilities.invokeAndWait(r);
    }

    static MainFrame frame() throws Exception {
        // A one-element array lets the lambda hand the frame built on the event thread back to the
        // caller.
        final MainFrame[] f = new MainFrame[1];
        edt(() -> {
            f[0] = new MainFrame(true, true);
            f[0].setSize(800, 750);
            f[0].setVisible(true);
        });
        idle();
        return f[0];
    }

    static void idle() throws Exception {
        // The empty task flushes events already queued. Then sync and waitForIdle let native
        // painting finish, and the extra 150 ms covers repaints they trigger.
        edt(() -> { });
        Toolkit.getDefaultToolkit().sync();
        new Robot().waitForIdle();
        Thread.sleep(150);
    }

    static JMenuItem item(JFrame f, String... path) {
        JMenuItem m = null;
        // The top-level menu is matched by exact text. In each submenu, null entries (separators)
        // are skipped, and if two items match, the last one wins.
        for (int i = 0; i < f.getJMenuBar().getMenuCount() && m == null; i++)
            if (f.getJMenuBar().getMenu(i).getText().equals(path[0])) m = f.getJMenuBar().getMenu(i);
        for (int k = 1; k < path.length; k++) {
            JMenu menu = (JMenu) m;
            m = null;
            for (int i = 0; i < menu.getItemCount(); i++)
                if (menu.getItem(i) != null && menu.getItem(i).getText().equals(path[k])) m = menu.getItem(i);
        }
        return m;
    }

    static void click(JFrame f, String... path) throws Exception {
        JMenuItem m = item(f, path);
        edt(m::doClick);
        idle();
    }

    /** Clicks the item, then picks the file in the chooser that it opens. */
    static void choose(JFrame f, File file, String... path) throws Exception {
        JMenuItem m = item(f, path);
        // invokeLater is used because doClick opens a modal chooser and blocks until it closes, so
        // invokeAndWait would stall the test thread here.
        SwingUtilities.invokeLater(m::doClick);
        JFileChooser c = find(window(Window.class, JFileChooser.class), JFileChooser.class, null);
        edt(() -> {
            c.setSelectedFile(file);
            c.approveSelection();
        });
        idle();
    }

    /** A showing window of the type that holds a component of the given type. */
    static <T extends Window> T window(Class<T> type, Class<?> holding) throws Exception {
        // The test polls up to 100 times at 50 ms, about five seconds, and gets null if no
        // matching window shows.
        for (int n = 0; n < 100; n++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing() && find(w, holding, null) != null) return type.cast(w);
            Thread.sleep(50);
        }
        return null;
    }

    /** The first component of the type whose text starts with the given text (any when null). */
    static <T> T find(Component c, Class<T> type, String text) {
        // The search is a depth-first pre-order walk with a prefix match. Components other than
        // labels and buttons have text "", so they match only when text is null or "".
        if (type.isInstance(c) && (text == null || text(c).startsWith(text))) return type.cast(c);
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) {
                T t = find(k, type, text);
                if (t != null) return t;
            }
        return null;
    }

    private static String text(Component c) {
        if (c instanceof javax.swing.JLabel) return ((javax.swing.JLabel) c).getText();
        if (c instanceof javax.swing.AbstractButton) return ((javax.swing.AbstractButton) c).getText();
        return "";
    }

    static JPanel plot(MainFrame f) {
        // This relies on the plot panel being the first child of the content pane.
        return (JPanel) f.getContentPane().getComponent(0);
    }

    /** Paints the frame and takes the plot panel off the screen. */
    static BufferedImage shot(MainFrame f) throws Exception {
        idle();
        // The frame is painted directly, then the panel's screen area is captured, so the frame
        // must be on screen and uncovered.
        edt(() -> f.paint(f.getGraphics()));
        idle();
        JPanel p = plot(f);
        return new Robot().createScreenCapture(new Rectangle(p.getLocationOnScreen(), p.getSize()));
    }

    static boolean colored(int rgb) {
        int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
        // The spread between the largest and smallest channel must exceed 60. Pure red (255,0,0)
        // has a spread of 255, while grey (128,128,128) has 0.
        return Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 60;
    }

    static boolean dark(int rgb) {
        return (rgb >> 16 & 255) < 100 && (rgb >> 8 & 255) < 100 && (rgb & 255) < 100;
    }

    /** Pixels in x0..x1, y0..y1 that are coloured (or dark). */
    static int count(BufferedImage img, int x0, int y0, int x1, int y1, boolean wantColored) {
        // The ranges are half-open, so x1 and y1 are not counted.
        int n = 0;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++)
                if (wantColored ? colored(img.getRGB(x, y)) : dark(img.getRGB(x, y))) n++;
        return n;
    }

    /** The rows of coloured legend lines in the strip right of the plot area: {count, first, last}. */
    static int[] legend(BufferedImage img) {
        int n = 0, first = -1, last = -1;
        boolean before = false;
        for (int y = 0; y < img.getHeight(); y++) {
            // Each row of the rightmost 100 pixels is tested, and a run of consecutive coloured
            // rows counts once at its first row. For example, runs 10–12 and 30–31 give {2, 10,
            // 30}, and no run gives {0, -1, -1}.
            boolean now = count(img, img.getWidth() - 100, y, img.getWidth(), y + 1, true) > 0;
            if (now && !before) {
                n++;
                if (first < 0) first = y;
                last = y;
            }
            before = now;
        }
        return new int[] {n, first, last};
    }

    static void mouse(MainFrame f, int id, int x, int y) throws Exception {
        JPanel p = plot(f);
        // The event goes straight to the panel, not through the screen, with no modifiers, a click
        // count of 1, and x, y in panel coordinates.
        edt(() -> p.dispatchEvent(new MouseEvent(p, id, System.currentTimeMillis(), 0, x, y, 1, false)));
    }

    static void key(Component c) throws Exception {
        // Only a Shift KEY_PRESSED is sent, which is enough for handlers that react to any key
        // press without reading the key.
        edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED)));
    }

    static void closeAll() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }
}
