/*
 * Refreshes the main frame's title by passing its own title field back to updateTitle.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VersionListener implements ActionListener
{
private MainFrame owner;
/**
 * Only the second frame is stored and used.
 */
VersionListener(MainFrame frame, MainFrame frame_to_add_listener){
  this.owner = frame_to_add_listener;
}
public final void actionPerformed(ActionEvent e){
  owner.updateTitle(owner.title);
}
}
