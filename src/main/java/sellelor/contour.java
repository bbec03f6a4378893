/*
 * Renders one contour map of a two-dimensional intensity grid into a caller's Graphics. draw
 * flattens the grid into point lists with screen coordinates and paints an off-screen white
 * buffer. It then hands that buffer and the drawing options held in this object to a
 * ContourCanvas, draws the contours and copies the finished buffer to gr in one drawImage call.
 * The settings fields are set by the caller before draw, and poleBounds is read back afterwards.
 */
package sellelor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.swing.JPanel;

import stdlib.ColorPalette;
import stdlib.linesetStroke;

public class contour{
  String memo   = "";
  String dataPath= "";
  int filenameDispMode = 0;
  boolean hasLineWidth = false;
  double lineWidth   = 1;
  boolean doublingMode = false;
  /**
   * Taken from the canvas at the end of draw; null until the first draw.
   */
  double[] poleBounds = null;

public contour(){
}

/**
 * si is indexed [pole][alpha] and must have at least one row, each at least si[0].length long,
 * since every row is read to that length. bounds supplies the origins and spacings: x = bounds[0]
 * + bounds[2]*i + 270 and y = bounds[3] + bounds[5]*j.
 */
public final void draw(double[][] si, double[] bounds, double changeStart
                      ,double maxValue ,boolean fixMax
                      ,double fixedMax, int wFrame, int hFrame, int nowposition
                      ,double contourstep, int ncontours
                      ,boolean showExtra, String extraText
                      ,JPanel p, Graphics gr, ImageObserver observer
                      ,String anglePath, boolean hasAngleData, boolean showPath)
{
  double[] n = bounds;
  int polenumber = si.length;
  int alphanumber = si[0].length;

  float[] xcoSi = new float[polenumber*alphanumber];
  float[] ycoSi = new float[polenumber*alphanumber];
  float[] rSi   = new float[polenumber*alphanumber];

  // Row-major flattening, k = i*alphanumber + j: in a 3 by 4 grid, si[1][2] lands at k = 6.
  int k = 0;
  for(int i=0; i<si.length; i++){
    for(int j=0; j<si[0].length; j++){
      xcoSi[k]  = (float)(n[0]+n[2]*i+270);
      ycoSi[k]  = (float)(n[3]+n[5]*j);
      rSi[k]    = (float)si[i][j];
      k++;
    }
  }




  double leftX        = 0;
  double topY         = 0;
  double right        = wFrame;
  double bottom       = hFrame;

  Image tempImage = null;
  Image backbuffer = null;

  tempImage = p.createImage(wFrame-(nowposition<<1),hFrame);
  Graphics tempGr=tempImage.getGraphics();
  tempGr.clearRect(0, 0, wFrame-(nowposition<<1), hFrame);
  tempGr.setColor(Color.white);


  // The buffer is one pixel wider and taller than the rounded frame size; the white fill below
  // covers the frame area.
  backbuffer = p.createImage((int)(right+0.5)+1,(int)(bottom+0.5)+1);
  Graphics backGr=backbuffer.getGraphics();
  backGr.clearRect(0,0,(int)(right+0.5),(int)(bottom+0.5));
  backGr.setColor(Color.white);
  backGr.fillRect(0,0,(int)(right+0.5), (int)(bottom+0.5));


  ContourCanvas iso=new ContourCanvas();
  iso.stroke=new linesetStroke();
  iso.useStroke=hasLineWidth;
  iso.strokeWidth=lineWidth;
  iso.anglePath=anglePath;
  iso.hasAngleData=hasAngleData;
  iso.showPath=showPath;
  iso.label=memo;
  iso.title=dataPath;
  iso.titleMode=filenameDispMode;
  iso.doublingMode=doublingMode;
  iso.showExtra=showExtra;
  iso.extraText=extraText;
  if(fixMax){
    // Replaces ncontours with fixedMax/contourstep, truncated: 95/10 gives 9.
    ncontours=(int)(fixedMax/contourstep);
  }
  iso.step=(float)contourstep;
  ColorPalette palette=new ColorPalette();
  palette.buildPalette();
  // One color per level plus one, sampled from a palette built afresh on each call.
  iso.palette=palette.sampleColors(ncontours+1,contourstep);
  iso.attach(backbuffer,backGr,(int)right,(int)bottom);
  iso.setBounds(0,0,true
          ,new float[]{0,(float)n[4],0,(float)n[1]},0,null);
  // The calls run in this order: attach the buffer, set bounds, triangulate the grid, set the
  // value offset up to maxValue, draw the contours from changeStart, then paint the background;
  // only after that is the buffer copied to gr.
  iso.buildTriangles(polenumber,alphanumber);
  iso.setOffset(0,(float)maxValue);
  iso.drawContours(changeStart,rSi,xcoSi,ycoSi,polenumber,alphanumber);//to compose contour
  iso.paintBackground();
  gr.drawImage(backbuffer,0,0,observer);
  tempGr.dispose();
  backGr.dispose();
  this.poleBounds = iso.poleBounds;

}

/**
 * Only constructs an instance; nothing is drawn.
 */
static public void main(String[] args){
  new contour();
}

}
