/*
 * Menu action listener that passes each activation on to MainFrame.setFontSize11, so the legend
 * font becomes size 11.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FontSize11Listener implements ActionListener {
    private MainFrame frame;

    FontSize11Listener(MainFrame owner, MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.setFontSize11();
    }
}
