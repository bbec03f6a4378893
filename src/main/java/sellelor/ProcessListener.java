package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProcessListener implements ActionListener {

    private MainFrame frame ;

    /**
     * Only newframe is kept; each action sets its font size to 19.
     */
    ProcessListener( MainFrame adaptee, MainFrame newframe){

        this.frame = newframe ;

    }

    public final void actionPerformed( ActionEvent e ){

        frame.setFontSize19();
    
    }

}
