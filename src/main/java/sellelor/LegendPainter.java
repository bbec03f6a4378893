package sellelor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import stdlib.ColorPalette;
import stdlib.Marume;
import stdlib.linesetStroke;
import stdlib.stepDoubling;

public final class LegendPainter{

private Graphics graphics = null ;

    double step = 1.0 ;
    
    private double minimum = 0 ;

    private double maximum = 80 ;
    private double cap = 80 ;
    private double offset = 0 ;


    int stepCount = 0 ;

    linesetStroke  stroke = null ;

    double lineWidth = 1.0 ;

    boolean dashed = false ;
    
    boolean doublingMode = false ;

    public LegendPainter( Graphics g ){

        this.graphics = g ;

    }

    /**
     * cap is stored rounded to two places and caps which levels get drawn.
     */
    public final void setParams( double step, double min, double max, double off, double cap ){
        
        this.step = step ;

        this.minimum = min ;

        this.maximum = max ;

        this.cap = Marume.round( cap, 2 ) ; 

        this.offset = off ;

    }

    public final void drawLegend( int xRight, int yBottom, int legendWidth, int fontSize ){

        legendWidth = legendWidth - 20 ;

        stepDoubling sdoubler = new stepDoubling();

        int nysteps = sdoubler.countDoublings( 1.0 , maximum ) ;

        int h1 = fontSize ;

        int windowHeight = yBottom - h1 ;
        
        // maximum is truncated before division: max 80.7 with step 10 gives 8 steps.
        int nstep = (int)((int) maximum / step ) ;

        int onsteps = (int)( cap / step) ;

        stepCount = nstep ;

        int h2 = h1 ;

        // Height needed is two title rows plus one row per step; doubling mode counts doublings
        // instead.
        int totalHeight = h1 * 2 + nstep * h2 ;

        if(doublingMode) totalHeight = h2 * 2 + nysteps * h2 ;
        
        // shrink the font size while the legend is taller than the window, not below 7
        while( totalHeight > windowHeight && h1 > 7 ){

            h2 = -- h1 ;

            totalHeight = h1 * 2 + nstep * h2 ;

            if(doublingMode) totalHeight = h2 * 2 + nysteps * h2 ;

        }

        int x1 = xRight - legendWidth + 20 ;

        int ih1 = h2 * 2 ;

        ColorPalette palette = new ColorPalette();

        palette.buildPalette();

        // One colour per level up to the cap, indexed by value / step.
        Color[] sampledColors = palette.sampleColors( onsteps + 1, step ) ;

        graphics.setColor( Color.black ) ;

        Font font = new Font( "Dialog", Font.PLAIN, h1 ) ;

        graphics.setFont( font ) ;

        String ttl="" ;

        if(ih1 < windowHeight){

            double mxval = maximum ;

            double marume = Marume.round( mxval , 2 ) ;

            ttl = "Max=" + String.valueOf( marume ) ;

            graphics.drawString( ttl, x1, ih1 );

        }

        if( Math.abs( minimum ) < 0.001 )
            
            minimum = 0 ;
        
        // A zero offset makes levels start from the first step above zero.
        if( offset == 0 )

            offset = step ;
        
        ttl = "Min=" + String.valueOf(Marume.round( minimum , 2 )) ;

        ih1 = ih1 + h2 ;

        int tempIh1 = ih1 ;

        if( ih1 < windowHeight ) graphics.drawString( ttl, x1, ih1 );
        
        // Level labels go bottom-up: the position starts below the list and moves up a row for
        // each level under maximum that the doubler accepts.
        ih1 = ih1 + ( h2 * ( 3 + nstep ) ) ;

        if(doublingMode) ih1 = tempIh1 + ( h2 * ( 2 + nysteps ) ) ;

        for( int i = 0 ; i <= nstep ; i ++ ){
            
            double value = i * step ;

            if( value < maximum && sdoubler.containsDouble(value, doublingMode)) ih1 -= h2 ;

            if( ih1 < windowHeight ){

                int lineLength = 20 ;

                int ih2 = ih1 ;

                int modulo = (int) ( value / step ) ;

                // A level is drawn only when it is below maximum, at most cap, at least
                // offset, and accepted by the doubler.
                if( value < maximum && value <= cap && sdoubler.containsDouble(value, doublingMode ) && value >= offset ){

                    graphics.setColor( sampledColors[ modulo ] ) ;

                    if(!dashed)
                    
                        graphics.drawLine( x1, ih1, x1+lineLength, ih2 );
                    
                    else
                    
                        linesetStroke.dashedLine( x1, ih1, x1+lineLength, ih2, lineWidth, graphics );

                    ttl = " " + String.valueOf( Marume.round( value , 3 ) ) ;

                    graphics.setColor( Color.black ) ;

                    graphics.drawString( ttl, x1 + lineLength + 2 , ih2 );

                }
        
            }

        } // end of for

    }

}
