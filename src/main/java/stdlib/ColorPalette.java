/*
 * Builds a 256-entry false-color scale and picks evenly spaced colors from it. buildPalette fills
 * the shared colors array, appending at colorCount, and sampleColors then reads from that array,
 * so buildPalette must run first or every sample is null.
 */
package stdlib;

import java.awt.Color;

public class  ColorPalette{

  private boolean initialized = false;
  private Color [] colors = new Color [256];
  private int colorCount = 0;
    
  /**
   * The five runs hold 16+64+64+64+48 = 256 colors, fading black to blue, blue to green, green to
   * yellow, yellow to red and red toward magenta. colorCount is never reset, so a second call runs
   * past the end of the array.
   */
  public final void buildPalette(){
    for (int i=0; i<16; i++){
      colors[colorCount++] = new Color(0,0,i<<4);
    }
    for (int i=0; i<64; i++){
      int i2=i<<2;
      colors[colorCount++] = new Color(0, i2, 255-i2);
    }
    for (int i=0; i<64; i++) colors[colorCount++] = new Color(i<<2, 255,0);
    for (int i=0; i<64; i++) colors[colorCount++] = new Color(255, 255-(i<<2),0);
    for (int i=0; i<48; i++) colors[colorCount++] = new Color(255, 0, i*5);
  }
  
  public final Color [] sampleColors(int stepCount, double sampleSize){
    double step = 0;
    // sampleSize cancels out: colorIndex works out to 255*i/stepCount, so with 70 steps, sample 69
    // takes palette index 251.
    double d = (255.0 / (stepCount/sampleSize));
    int colorIndex = 0;
    int sampleIndex = 0;
    Color [] colorsSample = new Color [stepCount];
    for (int i=0; i<stepCount; i++){
      step = i/sampleSize;
      colorIndex = (int) (d*step);
      if (colorIndex>255) colorIndex = 255;
      colorsSample[sampleIndex++] = colors[colorIndex];
      if (sampleIndex>colorsSample.length) break;
    }
    return colorsSample;
  }  
  
  public static void main(String [] args){
    ColorPalette colorPalette =  new ColorPalette();
    colorPalette.buildPalette();
    Color [] colorSample = colorPalette.sampleColors(70,10d/100d);
    System.out.println("main "+ colorSample.length);
  }
}
