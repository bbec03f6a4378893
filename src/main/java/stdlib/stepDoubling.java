package stdlib;

import java.util.StringTokenizer;

/**
 * 意図：２のN乗のステップ範囲内にリミット値があるかどうか調べる。
 */
public class stepDoubling {

  private String doublingSeries = "";
  private double[] doubleValues = null;
  private int[] intValues = null;

  /**
   * 意図：上限値をしていして１から２のＮ乗をＮの値を昇順にしてセットする
   *
   * @param limit 上限目標値
   *
   * @return N <pre>2のN乗</pre>のＮの値
   */
  public final int countDoublings(double id, double limit) {

    // The series always starts at 1.0. Each doubling below limit is appended, and the first one
    // reaching it is not. Example: limit 66.5 gives 1,2,4,8,16,32,64 and returns 7; limit <= 1
    // gives only 1.0 and returns 1.
    double dd = 1.0;
    int i = 1;
    double factor = 2.0;
    this.doublingSeries = String.valueOf(dd);
    // a new series drops the values parsed from the old one
    this.doubleValues = null;
    this.intValues = null;

    while (dd < limit) {
      dd = dd * factor;
      if (dd >= limit) {
        break;
      }
      this.doublingSeries = this.doublingSeries + "," + String.valueOf(dd);
      i = i + 1;
    }

    return i;

  } // countDoublings

  /**
   * Rounds each series value half up. A value past the int range clamps to Integer.MAX_VALUE.
   */
  private int[] parseIntValues() {

    StringTokenizer st = new StringTokenizer(this.doublingSeries, ",");
    this.intValues = new int[st.countTokens()];
    int icnt = 0;
    while (st.hasMoreTokens()) {
      double d = Double.valueOf(st.nextToken()).doubleValue();
      this.intValues[icnt++] = (int)(d + 0.5);
    }

    return this.intValues;

  } // parseIntValues

  public final boolean containsInt(int value, boolean doublingMode) {

    // With doublingMode false the lookup is skipped and true is returned.
    if (!doublingMode) {
      return true;
    }

    boolean ret = false;

    // The array is parsed only while null, from the series present then. Before any countDoublings
    // it is empty, so the result is false.
    if (this.intValues == null) {
      this.intValues = this.parseIntValues();
    }

    for (int i = 0; i < this.intValues.length; i++) {
      if (this.intValues[i] == value) {
        ret = true;
        break;
      }
    }

    return ret;

  } // containsInt

  public final boolean containsDouble(double value, boolean doublingMode) {

    if (!doublingMode) {
      return true;
    }

    boolean ret = false;

    if (this.doubleValues == null) {

      StringTokenizer st = new StringTokenizer(this.doublingSeries, ",");
      this.doubleValues = new double[st.countTokens()];
      int icnt = 0;
      while (st.hasMoreTokens()) {
        double d = Double.valueOf(st.nextToken()).doubleValue();
        this.doubleValues[icnt++] = d;
      }

    }

    for (int i = 0; i < this.doubleValues.length; i++) {
      if (this.doubleValues[i] == value) {
        ret = true;
        break;
      }
    }

    return ret;

  } // containsDouble

  public static void main(String[] args) {
    int dd;
    stepDoubling dbg = new stepDoubling();
    dd = dbg.countDoublings(1.0, 66.5);
    System.out.println(dd);
    int[] ints = dbg.parseIntValues();
    System.out.println("ret="+ints.length);
    for (int i = 0; i < ints.length; i++) {
      System.out.println(ints[i]);
    }
  } // main

}
