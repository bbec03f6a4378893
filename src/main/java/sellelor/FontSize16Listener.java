/*
 * On each action, calls setFontSize16 on the second MainFrame given to the constructor; the first
 * argument is ignored.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FontSize16Listener implements ActionListener{

    private MainFrame frame ;

    FontSize16Listener( MainFrame adaptee, MainFrame newframe){
    
        this.frame = newframe ;

    }

    public final void actionPerformed( ActionEvent e){
        
        frame.setFontSize16() ;
        
    }

}
