/*
 * removeCommas calls parseHklIndices and strips its commas, so a name starting with 111- yields
 * 1,1,1 and then 111.
 */
package stdlib;

// reads hkl indices from the leading digits and minuses of a file name

public class HKLget{
  private boolean flag = false;

/////////////////////////////
 private String removeCommas(String dataPath){
  String hkl = "";
  String tmpHkl = "";
  tmpHkl = parseHklIndices(dataPath);
  
  for (int i=0; i< tmpHkl.length(); i++)
  if (tmpHkl.charAt(i)!=','){
      hkl = hkl + tmpHkl.charAt(i);  
  }
  return hkl;

 }


 private String parseHklIndices(String dataPath){

  String s = "";

  int indexOfL = dataPath.lastIndexOf("\\");
  int indexOfDot = dataPath.lastIndexOf(".");
  if (indexOfDot<0) indexOfDot = dataPath.length();
  String tmpHkl = "";
  char chh;
  boolean isDigit = false;
  int indexOfChar = 0;
  int hkliPart = 0;
  // Only the part after the last backslash and before the last dot is scanned. indexOfChar counts
  // characters seen and hkliPart counts those accepted, so the two differ at the first other
  // character.
  for (int i=indexOfL+1;i<indexOfDot; i++)
  {
    chh = dataPath.charAt(i);
    indexOfChar++;
    if (chh=='0' ||chh=='1'||chh=='2'||chh=='3'||chh=='4'||chh=='5'||chh=='6'||chh=='7'||chh=='8'||chh=='9'||chh=='-'){
      tmpHkl += chh;
      isDigit = false;
      hkliPart++;

    }
    // stop at the first character that is neither a digit nor a minus
    if (indexOfChar != hkliPart)
    break;
  }

  String stringbuf = "";
  indexOfChar = 0;
  int length = tmpHkl.length();
  // With no leading digits the result is 0,0,0. A trailing minus is dropped, and one or two
  // remaining characters are left-padded with zeros, so 12 becomes 0,1,2.
  if (length==0) return "0,0,0";
  if (tmpHkl.charAt(length-1) == '-') length--;
  if (length<3){
  if (length==1)   tmpHkl = "00" + tmpHkl;
  if (length==2)   tmpHkl = "0"+tmpHkl;
  length=3;
  }
  int indexOfComma = 0;
  int numOfIndices = 0;
  for (int i=0; i< length;i++){
      chh = tmpHkl.charAt(i);
      if (chh !='-') numOfIndices++;
  }
  // Each digit is one index followed by a comma, and a minus attaches to the next digit, so 1-10
  // gives 1,-1,0.
  for (int i=0; i< length;i++){
    boolean appendAsDigit = true;
    chh = tmpHkl.charAt(i);
    // a minus is a sign at the start or right after a digit
    if (chh=='-' && (indexOfChar==0 || isDigit)){
      stringbuf  =  stringbuf+chh;
      appendAsDigit = false;
      isDigit = false;
    }
    if (appendAsDigit){
      stringbuf  =  stringbuf+chh;
      if (i!=length-1){
        // When the last digit is reached while characters remain after it, as in 12- , the indices
        // so far (1,2) are returned without the rest.
        if (indexOfComma==numOfIndices-1) return stringbuf;
        stringbuf = stringbuf+',';
        indexOfComma++;
      }
      isDigit = true;
    }
    indexOfChar++;
  
  }
  s = stringbuf;
  return s;
 }

//////////////////////////////
public static void main(String [] args){
  Home h = new Home();
  String homeDir = h.getHomePath();
  HKLget hkl = new HKLget();
  System.out.println(hkl.removeCommas(homeDir +"\\111-as123.asc"));
  System.out.println(hkl.parseHklIndices("111T_chB_2.TXT"));
}


}
