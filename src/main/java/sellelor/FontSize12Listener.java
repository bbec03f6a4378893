/*
 * Action that calls setFontSize12 on a main frame.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FontSize12Listener implements ActionListener
{
private MainFrame owner;

/**
 * Only the second frame is kept; the listener acts on it.
 */
FontSize12Listener(MainFrame frame, MainFrame frame_to_add_listener)
{
  this.owner = frame_to_add_listener;
}
public final void actionPerformed(ActionEvent e)
{
  owner.setFontSize12();
}
}
