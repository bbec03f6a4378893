/*
 * Disposes the ChildWindow given at construction whenever any action event it is registered for
 * arrives.
 */
package stdlib;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseWindowListener implements ActionListener{

	private ChildWindow cw;

	CloseWindowListener(ChildWindow window){
		cw = window;
	}

	public final void actionPerformed(ActionEvent e){
		cw.dispose();
	}

}
