/*
 * Each action opens a new ChildWindow at screen position 300,300, sized 600 by 200. Every click
 * creates another window; none is reused or closed here.
 */
package sellelor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import stdlib.ChildWindow;

final class HelpDialogListener implements ActionListener {

    private MainFrame frame ;

    HelpDialogListener( MainFrame newframe ){

        this.frame = newframe ;

    }

    public final void actionPerformed(ActionEvent e ){

        ChildWindow child = new ChildWindow();
        
        child.setLocation( 300, 300 ) ;
        
        child.setSize( new Dimension( 600, 200 ) ) ;

        child.show();

    }

}
