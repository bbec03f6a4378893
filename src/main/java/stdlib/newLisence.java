package stdlib;

/**
 * Stand-in for the licence check, whose logic is not part of this source: it always refuses.
 */
public class newLisence {

  public final boolean check() {
    return false;
  }

  public final String licenseLabel(String version) {
    return version;
  }

}
