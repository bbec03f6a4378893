/*
 * Starts the program: main sets the system look and feel, reads the arguments and constructs
 * Application1, whose constructor does all the work. The constructor settles licensed and
 * licenseText from newLisence and demoMode, then in view mode 0 builds and centres a MainFrame. A
 * licensed run just shows it; an unlicensed run lets DateCheck choose between a trial window,
 * optionally preloaded with a data file, and a LimitEndFrame notice, after which the main frame is
 * disposed.
 */
package sellelor;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

import stdlib.DateCheck;
import stdlib.LimitEndFrame;
import stdlib.VersionCheck;
import stdlib.gl;
import stdlib.newLisence;

/**
 * SelleLor アプリケーションのエントリーポイント。
 * ライセンスチェックを行い、MainFrame を生成・表示します。
 */
public class Application1 {

    private boolean demoMode = true;
    private String version = "1.04S";
    private String productName = "SelleLor(Free)";
    private boolean licensed = false;
    private gl glHelper = new gl();
    /**
     * Initializers run in textual order, so glHelper must stay declared above this line or this
     * call hits null.
     */
    private String machineId = this.glHelper.getMachineId();
    private boolean debugFlag = false;
    private String licenseText = "";

    private Application1(int viewMode, boolean triangular, boolean contour, String dataFile) {
        newLisence lisence = new newLisence();
        if (lisence.check()) {
            this.licensed = true;
        }
        if (this.demoMode) {
            this.licensed = true;
        }
        this.licenseText = lisence.licenseLabel(this.version);
        if (this.demoMode) {
            this.licensed = true;
            this.licenseText = "1.04M by ACME";
        }
        String titleStr = this.productName + " " + this.licenseText;
        if (viewMode == 0) {
            MainFrame win = new MainFrame(triangular, contour);
            ImageIcon icon = new ImageIcon(MainFrame.class.getResource("HTO-org-36.png"));
            win.setIconImage(icon.getImage());
            if (this.demoMode) {
                win.suppressHover = true;
            }
            win.setSize(800, 750);
            win.validate();
            // Only the centring uses the clamped size; the window itself stays 800x750. A 1366x768
            // screen gives location (283, 9), and a 720-high screen clamps height to 720 so y
            // becomes 0.
            Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension sz = win.getSize();
            if (sz.height > scr.height) {
                sz.height = scr.height;
            }
            if (sz.width > scr.width) {
                sz.width = scr.width;
            }
            win.setLocation((scr.width - sz.width) / 2, (scr.height - sz.height) / 2);
            String programStr = "Program: " + this.productName;
            if (this.licensed) {
                win.updateTitle(titleStr);
                win.setVisible(true);
            } else {
                DateCheck dateCheck = new DateCheck();
                if (dateCheck.isTrialValid(this.machineId)) {
                    win.updateTitle(this.productName + " " + this.glHelper.versionLabel(this.version) + " by ACME");
                    if (dataFile != null) {
                        win.dataPath = dataFile;
                        inversedataread reader = new inversedataread();
                        if (reader.load(dataFile)) {
                            win.maxValue = reader.maxValue;
                            win.minValue = reader.minValue;
                            win.dataGrid = reader.buildGrid();
                            win.dataBounds = reader.bounds;
                            win.saveItem.setEnabled(true);
                            win.angleDataItem.setEnabled(true);
                        } else {
                            win.saveItem.setEnabled(false);
                            win.angleDataItem.setEnabled(false);
                        }
                    }
                    win.setVisible(true);
                } else {
                    LimitEndFrame frame = new LimitEndFrame();
                    frame.setMessage(programStr + " " + this.glHelper.versionLabel(this.version) + " " + "  by copyright ACME");
                    // The main frame is shown, the notice placed at (300, 300) and shown, then the
                    // main frame disposed, leaving only the notice open.
                    win.setVisible(true);
                    frame.setLocation(300, 300);
                    frame.show();
                    win.dispose();
                }
            }
        }
    }

    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VersionCheck vc = new VersionCheck();
        boolean printVersion = false;
        // A first argument of -version wins: view mode 1 opens no window and only fills
        // licenseText for VersionCheck.
        if (args.length > 0 && args[0].equals("-version")) {
            printVersion = true;
        }
        if (printVersion) {
            Application1 ap = new Application1(1, false, false, null);
            vc.writeVersion(ap.licenseText);
            return;
        }
        // Exactly two arguments whose first ends with INVERSE pass the second as data file; any
        // other argument list opens the window with no file.
        if (args.length == 2 && args[0].endsWith("INVERSE")) {
            new Application1(0, true, true, args[1]);
            return;
        }
        new Application1(0, true, true, null);
    }
}
