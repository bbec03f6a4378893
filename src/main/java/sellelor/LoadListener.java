/*
 * Action listener that calls loadDataFile on the MainFrame passed as controller each time its
 * action fires, ignoring the event's contents.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * データファイル再読み込み用リスナー
 */
final class LoadListener implements ActionListener {
    private MainFrame controller;

    LoadListener(MainFrame target, MainFrame controller) {
        this.controller = controller;
    }

    public final void actionPerformed(ActionEvent event) {
        this.controller.loadDataFile();
    }
}
