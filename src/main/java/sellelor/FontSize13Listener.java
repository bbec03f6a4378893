/*
 * On each action, calls setFontSize13 on the second MainFrame given to the constructor; the first
 * argument is ignored.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FontSize13Listener implements ActionListener {

    private MainFrame frame ;

    FontSize13Listener( MainFrame adaptee, MainFrame newframe){
        
        this.frame = newframe ;

    }

    public final void actionPerformed( ActionEvent e ){

        frame.setFontSize13();
    
    }

}
