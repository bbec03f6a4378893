package stdlib;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseWindowListener implements ActionListener{

	private ChildWindow cw;

	CloseWindowListener(ChildWindow ChildWindow){
		cw = ChildWindow;
	}

	/**
	 * Disposes the window given at construction, whatever the event.
	 */
	public final void actionPerformed(ActionEvent e){
		ChildWindow ch = cw;
		ch.dispose();
	}

}
