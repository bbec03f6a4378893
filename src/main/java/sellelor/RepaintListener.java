/*
 * On each action, repaints the second MainFrame given to the constructor; the first argument is
 * ignored.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepaintListener implements ActionListener {

    private MainFrame frame ;

    RepaintListener(  MainFrame adapter, MainFrame newframe ){

        this.frame = newframe ;
    
    }

    public final void actionPerformed( ActionEvent e ){

        frame.repaint() ;
    
    }

}
