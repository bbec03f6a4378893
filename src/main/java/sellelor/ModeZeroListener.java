/*
 * Sets the frame's file-name display mode to 0, restores the normal title from frame.title, and
 * repaints so the change shows.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModeZeroListener implements ActionListener {

    private MainFrame frame ;

    ModeZeroListener( MainFrame newframe ){

        this.frame = newframe ;

    }

    public final void actionPerformed( ActionEvent e ){

        frame.filenameDispMode = 0 ;

        frame.setTitle( frame.title );

        frame.repaint() ;

    }
    
}
