package stdlib;

/**
 * Stand-in for the trial helper, whose logic is not part of this source. The machine id is read
 * by DateCheck as the trial's stop date (yy/mm/dd); this one has passed, so the trial is refused.
 */
public class gl {

  public final String getMachineId() {
    return "15/01/01";
  }

  public final String versionLabel(String version) {
    return version;
  }

}
