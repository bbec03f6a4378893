/*
 * These tests start the program through Application1.main and check what appears. With no
 * arguments, a MainFrame opens with its title, the File, Help and View menus, and hover
 * suppression on. With -version, a version file is written and no new main window opens. The
 * @After hook disposes every window, so the next test starts with none.
 */
package sellelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;

import javax.swing.JMenuBar;

import org.junit.After;
import org.junit.Test;

import stdlib.Home;

public class ApplicationTest {

    @After
    public void close() throws Exception {
        Gui.closeAll();
    }

    /**
     * A disposed frame can still be listed by Frame.getFrames, so only displayable ones are
     * counted.
     */
    private static int mainFrames() {
        int n = 0;
        for (Frame f : Frame.getFrames())
            if (f instanceof MainFrame && f.isDisplayable()) n++;
        return n;
    }

    @Test
    public void startShowsMainWindowWithTitleAndMenus() throws Exception {
        Application1.main(new String[0]);
        MainFrame win = Gui.window(MainFrame.class, JMenuBar.class);
        assertEquals("SelleLor(Free) 1.04M by ACME", win.getTitle());
        JMenuBar bar = win.getJMenuBar();
        assertEquals("File Help View", bar.getMenu(0).getText() + " " + bar.getMenu(1).getText() + " "
                + bar.getMenu(2).getText());
        assertTrue(win.suppressHover);
    }

    @Test
    public void versionWritesLabelWithoutWindow() throws Exception {
        File v = new File(Home.getHomePath() + "\\CTR\\work\\version\\V.txt");
        // The file is deleted first so that the later read can only see text written by this run.
        v.delete();
        int before = mainFrames();
        Application1.main(new String[] {"-version"});
        assertEquals("1.04M by ACME\r\n", Gui.read(v));
        assertEquals(before, mainFrames());
    }
}
