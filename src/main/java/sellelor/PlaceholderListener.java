/*
 * Keeps a ConditionDialog reference but does nothing when its action fires, so a button bound to
 * it has no effect.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlaceholderListener implements ActionListener{

    private ConditionDialog dialog ;
    PlaceholderListener( ConditionDialog adaptee ){
        
        this.dialog = adaptee ;


    }

    public final void actionPerformed( ActionEvent e ){
    
    }

}
