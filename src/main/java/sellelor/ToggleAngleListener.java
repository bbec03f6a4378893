package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 角度データのファイル名表示ON/OFF切り替え用リスナー
 */
final class ToggleAngleListener implements ActionListener {
    private MainFrame controller;

    ToggleAngleListener(MainFrame controller) {
        this.controller = controller;
    }

    /**
     * Flips showAngleFilename, then relabels the menu item to name the action the next click will
     * take. The repaint makes the change visible.
     */
    public final void actionPerformed(ActionEvent event) {
        MainFrame win = this.controller;
        if (win.showAngleFilename) {
            /* 現在表示中 → 非表示へ */
            win.showAngleFilename = false;
            win.angleDataFilenameOffItem.setText("AngleDataFilenameDispON");
        } else {
            /* 現在非表示 → 表示へ */
            win.showAngleFilename = true;
            win.angleDataFilenameOffItem.setText("AngleDataFilenameDispOFF");
        }
        win.repaint();
    }
}
