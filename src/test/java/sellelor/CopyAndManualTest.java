/*
 * These tests drive File > Save, which copies the loaded data file through CopyFileDialog, and the
 * Help > Manual items. copyAs checks that the dialog's path label names the data folder, types the
 * new name on the event thread, clicks Copy, and expects the dialog to be disposed. The Acrobat
 * item is checked through the log its launch leaves behind, and the Manual item through the size,
 * folder label and OK button of the ChildWindow.
 */
package sellelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

import stdlib.ChildWindow;

/** File > Save and Help > Manual, which go through cmd.exe (stubs/cmd.exe off Windows). */
public class CopyAndManualTest {

    @After
    public void close() throws Exception {
        Gui.closeAll();
    }

    private void copyAs(MainFrame f, String name) throws Exception {
        Gui.click(f, "File", "Save");
        CopyFileDialog d = Gui.window(CopyFileDialog.class, JButton.class);
        assertEquals("Path " + Gui.DIR.getPath(), d.pathLabel.getText());
        Gui.edt(() -> d.fileNameField.setText(name));
        Gui.edt(Gui.find(d, JButton.class, "Copy")::doClick);
        assertFalse(d.isDisplayable());
    }

    @Test
    public void saveCopiesDataFileUnderNewName() throws Exception {
        File grid = Gui.grid();
        File copy = new File(Gui.DIR, "copy.txt");
        copy.delete();
        MainFrame f = Gui.frame();
        Gui.choose(f, grid, "File", "Load");
        copyAs(f, "copy.txt");
        assertArrayEquals(Files.readAllBytes(grid.toPath()), Files.readAllBytes(copy.toPath()));
        long size = grid.length();
        // Copying onto the source's own name does no copy, so the file's length must stay the
        // same.
        copyAs(f, "grid.txt");
        assertEquals(size, grid.length());
    }

    @Test
    public void acrobatHandsManualToViewerAndManualWindowCloses() throws Exception {
        File log = new File("cmd.exe.log");
        log.delete();
        MainFrame f = Gui.frame();
        Gui.click(f, "Help", "Manual", "Acrobat");
        // The viewer starts in a separate process, so the test polls for the log up to 100 times
        // at 50 ms, about five seconds.
        for (int n = 0; n < 100 && !log.exists(); n++) Thread.sleep(50);
        assertEquals("start ./CTR/説明書/Soft/SelleLor/SelleLor-Free.pdf (missing)\n", Gui.read(log));

        Gui.click(f, "Help", "Manual", "Manual");
        JFrame w = Gui.window(ChildWindow.class, JButton.class);
        assertEquals(600, w.getWidth());
        assertEquals(200, w.getHeight());
        // The label starts with Home.getHomePath(), which gives "." when SystemDrive is unset, and
        // that yields this prefix.
        assertTrue(Gui.find(w, JLabel.class, ".\\CTR\\説明書\\Soft") != null);
        Gui.edt(Gui.find(w, JButton.class, "OK")::doClick);
        assertFalse(w.isDisplayable());
    }
}
