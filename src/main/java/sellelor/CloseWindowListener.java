/*
 * Disposes the ConditionDialog passed to its constructor whenever the bound action fires, closing
 * that window and releasing its resources.
 */
package sellelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseWindowListener implements ActionListener {

    private ConditionDialog dialog ;

    CloseWindowListener( ConditionDialog adaptee ){
        
        this.dialog = adaptee ;

    }

    public final void actionPerformed( ActionEvent e ){

        dialog.dispose();

    }

}
