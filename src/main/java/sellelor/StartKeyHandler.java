/*
 * Forwards every key press in the dialog's start field to onStartChanged so the level count is
 * recomputed.
 */
package sellelor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StartKeyHandler extends KeyAdapter{
private ConditionDialog dialog;
StartKeyHandler(ConditionDialog dialog){
  this.dialog = dialog;
}
public final void keyPressed(KeyEvent keyEvent){
  dialog.onStartChanged();
}
}
