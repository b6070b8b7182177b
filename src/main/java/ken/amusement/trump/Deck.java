/*
 * Builds a 52- or 53-card pack of Card objects, shuffles it in place and hands cards out in array
 * order. target marks the next card to draw, and fill resets it to 0 and recreates every card.
 * Once the last card is taken, draw calls fill and then shuffle, so the pack never runs dry.
 */
package ken.amusement.trump;

/**
 * トランプゲームに使用する山札を表すクラス。<br>
 * 山札はCardオブジェクトで構成され、シャッフルやカードの引き抜き機能を持つ。<br>
 * ジョーカーの有り無しも管理できる。<br>
 */
public class Deck
{
	private Card[] card;  //トランプのカード
	private int target;
	private int cardNum;  //カードの総数
	private boolean isJoker; //ジョーカーがあるかないか

	/**
	 * コンストラクタ
	 *
	 * @param j 初期状態でジョーカーがあるかないかを表すboolean（カードそのものでなくてよい）
	 */
	public Deck(boolean j)
	{
		isJoker=j;
		cardNum=isJoker?53:52;
		card = new Card[cardNum];
		fill();
	}

	/**
	 * デッキからカードを引くメソッド
	 * ＜引き抜かれたかどうかをどうやって管理させるか＞
	 *
	 * @return card
	 */
	public Card draw() //今のところ「取り出すだけ」
	{
		Card dr = card[target];
		target++;
		if (target==cardNum)
		{
			fill();
			shuffle();
		}
		return dr;
	}

	/**
	 * ゲームの都合等によって、特定のカードの値を変更させる
	 *
	 * @param i
	 * @param v 変更後の値
	 */
	public void setCardValue(int i, int v)
	{
		// Changes last only until the next fill, which replaces every Card object.
		this.card[i].value=v;
	}

	/**
	 * Deck内カードのシャッフルを行う
	 *
	 */
	public void shuffle()
	{
		for (int i=0; i<this.cardNum; i++)
		{
			Card temp = card[i];
			// Math.random is below 1, so r runs from i to cardNum-1: each slot takes one of the
			// cards not yet placed, which makes every order equally likely.
			int r = i + (int)((cardNum - i) * Math.random()); //ここの乱数をどうさせるか
			card[i] = card[r];
			card[r] = temp; //スワッピング
		}
	}

	/**
	 * カードを生成して Deck 内に詰める。シャッフルはさせない。
	 *
	 */
	public void fill()
	{
		target=0;
		// Clubs (1) take indices 0 to 12, up to spades (4) at 39 to 51. For example, the suit-2
		// ace lands at 13*(2-1)+1-1=13 with value 14.
		for (int s=Card.CLUB; s<=Card.SPADE; s++)
		{
			for (int n=1; n<=13; n++)
				{ card[13*(s-1)+n-1]=new Card(s, n, n==1?14:n); } //エースは最強(14)とする
		}
		// The joker takes the last slot, index 52, and gets value 0 from the two-argument
		// constructor.
		if (isJoker) { card[cardNum-1]=new Card(Card.JOKER,Card.JOKER); }
	}

	/**
	 * 配列をゲームの都合に合わせてソートする。
	 *
	 * @param cards 対象カード
	 * @return cards
	 */
	public static Card[] sort(Card[] cards)
	{
		// Sorts the given array itself, ascending by value, so aces (14) end last. Equal values
		// are left where they are.
		for (int i=0; i<cards.length-1; i++)
		{
			for (int j=i+1; j<cards.length; j++)
			{
				//ソート必要かどうかの確認
				if (cards[i].getValue()>cards[j].getValue())
				{ //だめなら入れ替え
					Card temp = cards[i];
					cards[i] = cards[j];
					cards[j] = temp;
				}
			}
		}
		return cards;
	}

	/**
	 * テスト用
	 *
	 * @param args
	 */
	public static void main(String[] args)
	{
		Deck d = new Deck(false);
		d.shuffle();
		for(int i=0; i<d.cardNum; i++)
		{
			Card c= d.draw();
			System.out.println(c.number + " " + c.suit + " " + c.value);
		}
	}

}
