/*
 * Holds one playing card as public ints: suit, face number and a separate strength value used for
 * ordering. Suits run from club 1 up to spade 4, and 0 marks the joker.
 */
package ken.amusement.trump;

/**
 * トランプの1カードを表すクラス。<br>
 * カードを構成するスート(suit)とナンバー(number)を宣言し、アクセサを提供する。<br>
 */
public class Card
{
	//インスタンス変数
	public int number; //ナンバー
	public int suit;   //スート
	public int value;  //数値化したカードの「強さ」

	//定数（スート）
	public static final int SPADE = 4;
	public static final int HEART = 3;
	public static final int DIAMOND = 2;
	public static final int CLUB = 1;

	public static final int JOKER = 0;

	/**
	 * コンストラクタ 1
	 *
	 */
	public Card()
	{
	}

	/**
	 * コンストラクタ 2
	 *
	 * @param s スート
	 * @param n ナンバー
	 */
	public Card(int s, int n)
	{
		suit=s;
		number=n;
		// Strength defaults to the face number, so an ace built this way has value 1. The deck
		// uses the three-argument form to give aces 14.
		value=n;
	}

	/**
	 * コンストラクタ 3
	 *
	 * @param s スート
	 * @param n ナンバー
	 * @param v 数値化した「強さ」
	 */
	public Card(int s, int n, int v)
	{
		suit=s;
		number=n;
		value=v;
	}

	/**
	 * getさせる
	 *
	 * @return
	 */
	public int getNumber() { return number; }

	/**
	 * getさせる
	 *
	 * @return
	 */
	public int getSuit() { return suit; }

	/**
	 * getさせる
	 *
	 * @return
	 */
	public int getValue() { return value; }

	/**
	 * カードのスートとナンバーを文字列にして返す
	 *
	 * @return
	 */
	public String toString()
	{
		String ref = "";
		if (suit==this.SPADE) { ref+="Spade"; }
		else if (suit==this.HEART) { ref+="Heart"; }
		else if (suit==this.DIAMOND) { ref+="Diamond"; }
		else if (suit==this.CLUB) { ref+="Club"; }
		// A joker (suit 0) matches no branch, so it prints as only a space and its number.
		ref += " "+String.valueOf(number);
		return ref;
	}

	/**
	 * カードが等しいかどうかを判断する
	 *
	 * @param c
	 * @return
	 */
	public boolean equalOf(Card c)
	{
		boolean equaled = false;

		// Value is ignored, so two cards of the same suit and number match even if one's strength
		// was changed.
		if (this.suit==c.getSuit() && this.number==c.getNumber()) { equaled=true; }

		return equaled;
	}

}
