package stdlib;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds half up to a number of decimal places.
 */
public class Marume {

  public static double round(double value, int places) {
    if (Double.isNaN(value) || Double.isInfinite(value)) return value;
    return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
  }

}
