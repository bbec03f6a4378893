package stdlib;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Draws lines of a given width, solid or dashed.
 */
public class linesetStroke {

  public static void drawLine(int x1, int y1, int x2, int y2, double width, Graphics g) {
    draw(x1, y1, x2, y2, new BasicStroke((float) width), g);
  }

  public static void dashedLine(int x1, int y1, int x2, int y2, double width, Graphics g) {
    float[] dash = {4f, 3f};
    draw(x1, y1, x2, y2, new BasicStroke((float) width, BasicStroke.CAP_BUTT,
        BasicStroke.JOIN_MITER, 10f, dash, 0f), g);
  }

  // the stroke of g is put back after the line
  private static void draw(int x1, int y1, int x2, int y2, Stroke stroke, Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    Stroke old = g2.getStroke();
    g2.setStroke(stroke);
    g2.drawLine(x1, y1, x2, y2);
    g2.setStroke(old);
  }

}
