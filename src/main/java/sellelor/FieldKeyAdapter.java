package sellelor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class FieldKeyAdapter extends KeyAdapter{
private ConditionDialog dialog;
FieldKeyAdapter(ConditionDialog dialog){
  this.dialog = dialog;
}
/**
 * keyPressed fires before the field's text changes, so the count reflects the previous text.
 */
public final void keyPressed(KeyEvent keyEvent){
  dialog.onStartChanged();
}
}
