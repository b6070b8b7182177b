/*
 * Holds a poker hand's rank, from 0 for no hand up to 9, plus two tie-break ints whose meaning
 * depends on the rank. The display name is chosen once from the rank when the object is built, and
 * toString returns it.
 */
package ken.amusement.trump.poker;

/**
 * <pre>
 * 引数で受け取った数値を文字列化して表現できるクラス。<br>
 * 使い方としては、ポーカーでは「ブタ」「スリーカード」のような使い方をする。
 * 
 * 例）ポーカー時、PokerHand.BUTAのような使い方をする。
 * </pre>
 */
public class PokerHand
{
	private String name;
	private int value;
	private int subValue;  //特にツーペアやフルハウス等に使う
	private int sub2Value;  //ワンペアのスートやツーペアの低い方のペアの値等に使用

	/**
	 * Higher constants mean stronger hands, so two hands can be ranked by comparing getValue and
	 * then the sub-values.
	 */
	public static final int RoyalStraightFlush=9;
	public static final int StraightFlush=8;
	public static final int ForeCard=7;
	public static final int FullHouse=6;
	public static final int Flush=5;
	public static final int Straight=4;
	public static final int ThreeCard=3;
	public static final int TwoPare=2;
	public static final int OnePare=1;
	public static final int BUTA=0;

	/**
	 * コンストラクタ
	 * 
	 */
	public PokerHand(int v, int sv, int s2v)
	{
		value=v;
		subValue=sv;
		sub2Value=s2v;
		// A rank outside 0 to 9 matches no case and leaves name null, so toString then returns
		// null.
		setName(value);
	}

	/**
	 * 名前を返す
	 * 
	 * @return name
	 */
	public String toString()
	{
		return name;
	}

	public int getValue()
	{
		return value;
	}

	public int getSubValue()
	{
		return subValue;
	}

	public int getSub2Value()
	{
		return sub2Value;
	}

	/**
	 * ハンド名決定
	 * 
	 * @param v
	 */
	private void setName(int v)
	{
		switch(v)
		{
		case BUTA :
			name="ブタ";
			break;
		case RoyalStraightFlush :
			name="ロイヤルストレートフラッシュ！？";
			break;
		case StraightFlush :
			name="ストレートフラッシュ！！";
			break;
		case ForeCard :
			name="フォーカード";
			break;
		case FullHouse :
			name="フルハウス";
			break;
		case Flush :
			name="フラッシュ";
			break;
		case Straight :
			name="ストレート";
			break;
		case ThreeCard :
			name="スリーカード";
			break;
		case TwoPare :
			name="ツーペア";
			break;
		case OnePare :
			name="ワンペア";
			break;
		}
	}
}
