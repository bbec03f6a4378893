/*
 * Converts direction indices between three- and four-index hexagonal notation; both results pass
 * through reduceByGcd to remove common factors.
 */
package stdlib;

// [uvw] <> hkil  conversions
public class HexaHKLUVW{

 private int maxDivisor = 15;

 /**
  * Result is (a1 − a3, a2 − a3, a4) reduced by a common divisor. (3,2,-5,1) gives (8,7,1).
  */
 public final int [] toMillerBravais(int a1, int a2, int a3, int a4){
  int [] x = new int [4];
  x[0] = a1 - a3;
  x[1] = a2 - a3;
  x[2] = a4;
  x = reduceByGcd(x);
  return x;
 }
 // from uvw to hkil
 public final int [] uvwToHkil(int u, int v, int t){
        // The components are (2u−v)/3, (2v−u)/3, −(u+v)/3 and t, multiplied back by 3 with 0.001
        // pushed away from zero so that truncation to int does not drop a value like 1.9999 to 1.
        // For [1 0 0] this gives 2, −1, −1, 0. For [2 1 0] it gives 3, 0, −3, 0, which is reduced
        // to 1, 0, −1, 0.
        double a1 = (2d*u-v)/3d;
        double a2=  (2d*v-u)/3d;
        double a3 = -(u + v)/3d;
        double a4 = t;
        int [] tmpArr = new int [4];
        //-----------------------
        double eps = 0.001;
        double neps = -0.001;
        int il = (int) (3d*(a1+eps));
        if (a1 < 0d) il = (int) (3d*a1+neps);
        int jl = (int) (3d*(a2+eps));
        if (a2 < 0d) jl = (int) (3d*(a2+neps));
        int kl = (int) (3d*(a3+eps));
        if (a3 < 0d) kl = (int) (3d*(a3+neps));
        int ll = (int) (3d*(a4+eps));
        if (a4 < 0d) ll = (int) (3d*(a4+neps));
        int n = 3;
        for (int i = n; i >0;i--){
         if (il%i==0&&jl%i==0&&kl%i==0&&ll%i==0){
          tmpArr[0] = il/i;
          tmpArr[1] = jl/i;
          tmpArr[2] = kl/i;
          tmpArr[3] = ll/i;
        }
       }
       tmpArr = reduceByGcd(tmpArr);

        return tmpArr;
 }

////////////////////////////
private int [] reduceByGcd(int [] x){
 int div = 1;
 int l = x.length;
 for (int i=maxDivisor;i>0; i--){
  int a = 0;
  for (int j=0;j<l;j++)
  if (x[j] % i == 0){ div = i;  a++;}
  if (a==l) for (int j=0; j<l;j++) x[j]/=div;
 }
return x;
}
////////////////////////////
public static void main(String [] args){
 HexaHKLUVW  hexaHKLUVW = new HexaHKLUVW();
 int [] indexes = hexaHKLUVW.uvwToHkil(1,0,0);
System.out.println((1)+" "+ (0)+" "+ (0)+"  -> "
+indexes[0]+" "+indexes[1]+" "+indexes[2]+" "+indexes[3]);
 indexes = hexaHKLUVW.uvwToHkil(2,1,0);
System.out.println((2)+" "+ (1)+" "+ (0)+"  -> "
+indexes[0]+" "+indexes[1]+" "+indexes[2]+" "+indexes[3]);
 indexes = hexaHKLUVW.toMillerBravais(3, 2, -5,1);
System.out.println("["+ (3)+" "+ (2)+" "+ (-5)+" "+(1)+"]  --->  ["
+indexes[0]+" "+indexes[1]+" "+indexes[2]+"]");
}


}
