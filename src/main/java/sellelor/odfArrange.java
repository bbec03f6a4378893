/*
 * Searches for a tiling of equal panels in a 700 by 700 window and prints the panel count per row
 * and column and the panel size. The panel aspect comes from a step and two ranges in conditions.
 * The loops try column counts iw and row counts ih, keeping the widest width W = 700/iw whose
 * stacked height fits and whose iw*ih cells hold every zone.
 */
package sellelor;

public
class odfArrange {

    private double[] dimensions = null ;

    public static void main(String[] args) {

        odfArrange o = new odfArrange();

        double[] conditions = { 5, 90, 360, 180 } ;

        double[] zones = { 0, 30, 45 } ;

        double windowWidth = 700 ;

        double windowHeight = 700 ;

        // With step 5 and range 90, nvert = (int)(18 + 1.001) = 19; the added 0.001 keeps a
        // quotient just below a whole number from truncating down.
        int nvert = (int) ( conditions[1] / conditions[0] + 1.001 ) ;

        int nhor = (int) ( conditions[2] / conditions[0] + 1.001 ) ;

        int hintsCount = 0 ;

        int params = zones.length ;

        // Here asp = 18/72 = 0.25, the height-to-width ratio of one panel.
        double asp =  (nvert-1.0)/(nhor-1.0) ;

        double Wmax = 0 ;
        double H = 0 ;
        double Wnumber = 0 ;
        double Hnumber = 0 ;  
       
        // For these inputs, iw=1 already fits three rows, since 700*0.25*3 = 525 ≤ 700, so the
        // output is Wnumber=1, Hnumber=3, W=700, H=175.
        for( int iw=1 ; iw < nhor ; iw++ ) {
            
            int W = (int) windowWidth / iw ; 
            
            for(int ih = 1 ; ih < nvert ; ih++ ){
                
                double n = iw * ih ;
                
                if( W<=windowWidth && (int)(W*asp*ih) <= windowHeight && Wmax<=W && n>=params ){                    

                    Wmax = W ; 
                    Wnumber = iw ;
                    Hnumber = ih ;  

                    // Setting ih to nvert ends the inner loop, so for each width only the fewest
                    // rows that hold all zones are kept.
                    if( n>=params) ih = nvert ;
                    
                }
            
            }
        
        }
        
        o.dimensions = new double[2] ;

        o.dimensions[0] = Wmax;
        
        o.dimensions[1] = (int)(Wmax*asp) ;

        double[] returned = new double[2] ;

        returned[0] = Wnumber ;

        returned[1] = Hnumber ;
        
        // A single zone always gives a 1 by 1 layout, whatever the search found.
        if(params==1){
            
            returned[0] = 1 ;
            returned[1] = 1 ;
            
        }

        double[] W_Hnumbers = returned ;
        double[] W_H = o.dimensions ;

        System.out.println(" Wnumber=" + W_Hnumbers[0] + " Hnumber=" + W_Hnumbers[1] 
                                                                    + " W=" + W_H[0] + " H=" + W_H[1] ) ;
    
    }

}
