/*
 * Action listener that ConditionDialog attaches to its max field, so pressing Enter there triggers
 * no action.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoopActionListener implements ActionListener{
private ConditionDialog dialog;

NoopActionListener(ConditionDialog dialog){
  this.dialog = dialog;

}
public final void actionPerformed(ActionEvent e){
  // intentionally does nothing
}
}
