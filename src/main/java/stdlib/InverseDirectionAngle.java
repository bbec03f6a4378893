/*
 * Converts a direction [u v w] of a general unit cell into angles φ and β, and back again by
 * searching integer indices. computeAnglesFor measures φ from a reference axis and β between
 * ±[100] and the [u v 0] projection, passing the reciprocal cell to PlanesAngle. findMillerIndices
 * calls it over a box of indices, keeps the nearest (φ, β) and reduces the result. Cells with
 * γ=120 in hexagonal mode go to a fresh HexaInverseDirectionAngle. The fields are shared switches:
 * fixedIndices and forceFirstAxis choose the φ reference, and calls rewrite flipped and maxIndex.
 */
package stdlib;

import java.io.PrintStream;

/**
 * ミラー指数(uvw)とφ・β角度とを相互に変換する。
 * φ・βから(uvw)への逆変換は、整数指数の範囲を探索して最も近い組み合わせを選ぶ。
 */

public class InverseDirectionAngle {

	private int maxIndex=15;
	private boolean hexagonalMode=true;	
	/**
	 * Each computeAnglesFor call sets this from the sign of h, choosing -[100] as the β reference
	 * and the fold applied to β. findMillerIndices also sets it from β, but each call it makes
	 * resets it.
	 */
	private boolean flipped=false;
	/**
	 * When true, the search compares against absolute computed angles, so a folded β of -30
	 * matches 30.
	 */
	private boolean useAbsoluteOffset=true;
	/**
	 * When true, φ is measured from fixedIndices instead of [001], φ<1 no longer returns [0 0 1]
	 * directly, and several β cases return 180.
	 */
	private boolean hasFixedIndices=false;
	private int[] fixedIndices=null;
	private boolean forceFirstAxis=false;
	private boolean debugPrint=false;

	
	public final void setMaxIndex(int i)
	{
		maxIndex=i;
	}
	
	private final double[] computeAnglesFor(int h, int k, int l,double[] ucel)
	{
		//六方晶系のスペシャルな場合を除く。
		if(ucel[5]==120&&hexagonalMode)
		{
			final HexaInverseDirectionAngle hida=new HexaInverseDirectionAngle();
			hida.maxIndex=this.maxIndex;
			return hida.computeAngles(h, k, l, ucel[2]/ucel[0]);
		}
		if(h<0)
			flipped=true;
		else
			flipped=false;
		
		//最大インデックスを決める
		double Iab=maxIndex;
		if(Math.abs(h)>Iab)Iab=Math.abs(h);
		if(Math.abs(k)>Iab)Iab=Math.abs(k);
		if(Math.abs(l)>Iab)Iab=Math.abs(l);
		maxIndex=(int)(Iab+0.5);
		
		final double[] out=new double[2]; //return parameter
			
		//φ角度を計算する。
		double alpha;
		if(h==0&&k==0&&!hasFixedIndices)
			alpha=0;
		else
		{
			// Reference axis for φ is [001] by default and [100] under forceFirstAxis, otherwise
			// the fixed direction; forceFirstAxis wins when both are set.
			final double[] a={0,0,1};
			final double[] hx={h,k,l};
			if(forceFirstAxis)
			{
				a[0]=1;
				a[1]=0;
				a[2]=0;
			}
			if(hasFixedIndices&&!forceFirstAxis)
			{
				for(int i=0;i<3;i++)
					a[i]=fixedIndices[i];
			}
			final double[] rcel=PlanesAngle.reciprocalCell(ucel);			
			//ベクトルのなす角度を返すメソッドに単位胞格子を渡す。
			alpha=PlanesAngle.planeAngle(a,hx,rcel);
		}
		out[0]=alpha;
		double beta;
		if(h==0&&k==0&&!hasFixedIndices)	beta=0;
		else
		{
			final double[] b={1,0,0};
			final double[] bx={h,k,0};
			if(flipped)
				b[0]=-1;
			if(h==0&&k==0&&!hasFixedIndices)
				beta=0;
			else
			{
				if(hasFixedIndices)
				{
					// With a fixed reference, k=0 directions get β=180 and return early when h≤0,
					// or when h≤fixedIndices[0] and l>fixedIndices[2]; this also keeps a zero [u v
					// 0] away from planeAngle.
					if(k==0&&hasFixedIndices&&h<=fixedIndices[0]&&l>fixedIndices[2])
					{	beta=180;
						out[1]=beta;
						return out;
					}
					else if(h==0&&k==0&&l==1)
					{	beta=180;
						out[1]=beta;
						return out;
					}
					else if(h<=0&&k==0)
					{	beta=180;
						out[1]=beta;
						return out;
					}
				}
				double a_beta;
				final double[] rcel=PlanesAngle.reciprocalCell(ucel);
				beta=PlanesAngle.planeAngle(b,bx,rcel);
				a_beta=beta;
				// Folds β by side: for h<0 a value at or under 90 becomes 180-β (60 → 120);
				// otherwise a value over 90 becomes 90-β (120 → -30).
				if(flipped)
				{
					if(a_beta<=90)
						a_beta=180-a_beta;
				}
				else
				{
					if(beta>90)
						a_beta=90-a_beta;
				}
				beta=a_beta;
			}
		}
		out[1]=beta;
		return out;
	}

	
	/**
	 * 夾角φとβが与えられたときに、最適な格子面[hkl]を求める。
	 * @param phi φ角度(単位は度）
	 * @param beta β角度(単位は度）
	 * @param ucel 単位胞格子
	 * @return
	 */
	public final int[] findMillerIndices(double phi,double beta,double[] ucel)
	{
		//六方晶系のスペシャルな場合を除く。
		if(ucel[5]==120&&hexagonalMode)
		{
			final HexaInverseDirectionAngle hida=new HexaInverseDirectionAngle();
			hida.maxIndex=this.maxIndex;
			return hida.findMillerIndices(phi, beta, ucel[2]/ucel[0]);
		}
		//ｆｌｉｐｐｅｄ
		if(beta>90)
			flipped=true;
		else
			flipped=false;
		
		final int I=maxIndex,J=maxIndex,K=maxIndex;
		
		final int[] output=new int[3];
		double minmax= 100000; //インデックスの組み合わせのテスト値の最小値を求めるための一時変数 

		output[0]=0;output[1]=0;output[2]=0;
		
		// Without a fixed reference, φ under 1° returns [0 0 1] at once; with one, small φ is
		// searched.
		if(Math.abs(phi)<1&&!hasFixedIndices)
		{			output[0]=0;output[1]=0;output[2]=1;
				return output;
		}
		// Default box is u -I..I, v 0..J, w -K..K. Monoclinic cells without a fixed reference take
		// u≥0 for β≤90 and u≤0 above; with a fixed reference only β>90 narrows u to ≤0.
		int minU=-I,maxU=I;
		int minV=0,maxV=J;
		int minW=-K,maxW=K;
		if(hasFixedIndices&&beta>90)
		{
			minU=-I;
			maxU=0;
		}
		if(!hasFixedIndices)
		{
			if(isMonoclinicPlane(ucel))	
			{
				if(beta<=90)
				{
					minU=0;
					maxU=I;
				}
				if(beta>90)
				{
					minU=-I;
					maxU=0;
				}
			}
		}
		// Hexagonal mode searches u≥0 and v of both signs, even for cells that did not take the
		// γ=120 branch; a u range held to u≤0 above stays.
		if(hexagonalMode)
		{
			if(maxU>0) minU=0;
			minV=-J;
		}
		// β of 0 or 180 allows only v=0, overriding the hexagonal v range.
		if(beta==0||beta==180)
		{
			minV=0;
			maxV=0;
		}
   	
		for(int u=minU;u<=maxU;u++){ 
			for(int v=minV;v<=maxV;v++){
				for(int w=minW;w<=maxW;w++){
					if(u==0&&v==0&&w==0)continue;
					//目的とする角度と計算で求めた角度の差を求める。
					final double[] sg=computeAnglesFor(u,v,w,ucel);  
					double dis=Math.sqrt((phi-Math.abs(sg[0]))*(phi-Math.abs(sg[0]))+(beta-Math.abs(sg[1]))*(beta-Math.abs(sg[1])));
					if(!useAbsoluteOffset)
						dis=Math.sqrt((phi-sg[0])*(phi-sg[0])+(beta-sg[1])*(beta-sg[1]));
					
					if(Math.abs(dis)<0.000000001) dis=0;	
					if(Math.abs(minmax)<0.000000001) minmax=0;	
					if(dis<minmax)
					{
						output[0]=u; //最小値がみつかったら，一時変数にセットする
						output[1]=v;
						output[2]=w;
						minmax=dis;
					}
					else if(dis==minmax){
						
						// On a tie, a later candidate with an equal or smaller sum of squares
						// replaces the stored one, so the last of equally short vectors in loop
						// order is kept.
						final int pl=(output[0]*output[0]+output[1]*output[1]+output[2]*output[2]);//指数合算
						final int ng=(u*u+v*v+w*w);
						if(pl>=ng)
						{//１つ前がある場合は、新旧の指数比較をおこない整数値が少なくない方を後から選び直す。
							output[0]=u;
							output[1]=v;
							output[2]=w;	
						}
					}
				} //三番目index = wループ終わり
			}
			//二番目index=vループ終わり
		}
		//指数を簡略化する。三つの値の公約数でそれぞれを割り算する。
   		final int[] outc=reduceIndices(output);
		if(debugPrint)
		{
			if(minmax<0.001)
				minmax=0;
			System.out.print("R="+Marume.round(minmax,2)+"\t");
			final double[] ox=computeAnglesFor(outc[0],outc[1],outc[2],ucel);
			System.out.print(Marume.round(ox[0],2)+"\t"+Marume.round(ox[1],2)+"\t");
		}
  			
  		return (outc) ;
  }
  	/**
  	 * インデックス自体の約数簡略化を行うためのメソッド。
  	 * @param out
  	 * @return
  	 */
	private int[] reduceIndices(int[] out)
	{		
		//指数を簡略化する。三つの値の公約数でそれぞれを割り算する。
  		int mf=1; //mulfactor
  		final int length=out.length;
  		// Divides by each h from maxIndex down to 1 that all entries share, altering out itself;
  		// [0 0 0] passes unchanged and [3 0 -6] becomes [1 0 -2] at h=3.
  		for(int h=maxIndex;h>0;h--){
  			int divisibleCount=0; //すべて割り切れればこの変数は要素数と等しくなる
  		  	for(int j=0;j<length;j++){
  		  		if(out[j]%h==0){
  		  		mf=h;
  		  		divisibleCount++;
  		  		}
  		  	}
  		  	if(divisibleCount==length)
   		  		for(int j=0;j<length;j++)
   		  			out[j]/=Math.abs(mf);
   		}
		return out;
	}
	
  	/**
  	 * True for a≠b and b≠c with α=γ=90 and β≠90, or for a≠b and b≠c with all three angles other
  	 * than 90; comparisons are exact.
  	 */
  	private static boolean isMonoclinicPlane(double[] ucel)
  	{
  		boolean monome=false;
  		if(ucel[0]!=ucel[1]&&ucel[1]!=ucel[2]&&ucel[3]==90&&ucel[4]!=90&&ucel[5]==90)
  			monome=true;
  		if(ucel[0]!=ucel[1]&&ucel[1]!=ucel[2]&&ucel[3]!=90&&ucel[4]!=90&&ucel[5]!=90)
  			monome=true;
  		return monome;
  	}
  	
  	
	public static void main(String[] args) 
	{
		final InverseDirectionAngle ida=new InverseDirectionAngle();
		boolean debugmode=true;
		int maxi=1;
		ida.debugPrint=debugmode;
		
		double alen=6.63;double blen=20.78;double ilen=6.5;
		double alpha=90;double beta=99.5;double gamma=90;

		maxi=9;
		final double[] ucel={alen,blen,ilen,alpha,beta,gamma};	

		ida.setMaxIndex(maxi);
		
		int[] fxD=null;
		ida.fixedIndices=null;
		// For a monoclinic cell, finds the direction at φ=90°, β=0 measured from [100], then
		// reduces it and makes it the fixed φ reference for the scan below.
		if(ida.isMonoclinicPlane(ucel))//monoclinic
		{
			fxD=null;			
			ida.forceFirstAxis=true;
			int[] fxD2=ida.findMillerIndices(90,0, ucel);
			ida.forceFirstAxis=false;
			fxD=fxD2;
			ida.fixedIndices=new int[3];
			ida.fixedIndices=ida.reduceIndices(fxD);
			ida.hasFixedIndices=true;		
		}

		System.out.println("");		
		PrintStream out=System.out;
		out.println("Monoclinic Direction test mode= "+(ida.hasFixedIndices?
				("["+ida.fixedIndices[0]+" "+ida.fixedIndices[1]+" "+ida.fixedIndices[2]+"]"):"[0 0 1]")+"\t"+"MaxIndex="+maxi);
		System.out.println("R\tCalc\u03c6Calc\u03b2\tIn\u03c6\tIn\u03b2\tCalc[hkl]");
		
		final double[] calc=new double[2];
		// Scans φ from 90 to -90 in 10° steps; negative φ becomes |φ| with β=180, so i=12 asks for
		// φ=30, β=180.
		for(int i=0;i<19;i++)
		{
			calc[0]=(int)(90-i*10);
			calc[1]=0;
			if(calc[0]<0)
				{calc[1]=180;calc[0]=Math.abs(calc[0]);}
			final int[] sb=ida.findMillerIndices(calc[0],calc[1],ucel);
			System.out.println(Marume.round(calc[0],2)+" "+Marume.round(calc[1],2)+"->\t"+"["+sb[0]+" "+sb[1]+" "+sb[2]+"]");
		}
	}
}
