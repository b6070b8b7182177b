/*
 * Scores a five-card poker hand by sorting the cards by strength and then testing neighbouring
 * positions. After the sort, cards of equal number sit together, so pairs, trips, quads, two pair
 * and full house come from comparing neighbours. Only when no neighbours match are straights and
 * flushes tested. The result is a PokerHand holding the rank and up to two tie-break values.
 */
package ken.amusement.trump.poker;

import ken.amusement.trump.Card;
import ken.amusement.trump.Deck;

/**
 * ポーカーの5枚のカードを判定し、結果をPokerHandで返す
 *
 */
public class Judgement
{
	/**
	 * 判定メソッド
	 *
	 * @param card カード5枚を格納したCard型配列
	 * @return 判定結果
	 */
	public static PokerHand judge(Card[] card)
	{
		// Starts as no hand, which is returned if no test below matches.
		PokerHand hand = new PokerHand(PokerHand.BUTA, 0, 0);
		// Deck.sort reorders the same array, so the caller's array is left sorted too.
		card = Deck.sort(card);	//後の判定のために配列をソート
		
		//１、ペア系かどうかの判定
		if (card[0].getNumber()==card[1].getNumber())
		{	//先頭がワンペア
			// For one pair, the second tie-break is the higher of the two suits, e.g. spade 4 over
			// heart 3.
			int sv = card[0].getSuit()>card[1].getSuit()?card[0].getSuit():card[1].getSuit();
			hand = new PokerHand(PokerHand.OnePare, card[0].getValue(), sv);
			if (card[2].getNumber()==card[3].getNumber())
			{	//３枚目、４枚目がペア
				// After the ascending sort, card 1 belongs to the lower pair, so the higher pair's
				// value goes first.
				hand = new PokerHand(PokerHand.TwoPare, card[3].getValue(), card[1].getValue());
				if (card[3].getNumber()==card[4].getNumber())
				{	//フルハウス
					hand = new PokerHand(PokerHand.FullHouse, card[4].getValue(), 0);
				}
				else if (card[0].getNumber()==card[3].getNumber())
				{ //フォーカード
					// Reached when positions 0–1 and 2–3 pair but 3–4 do not; equal numbers at 0
					// and 3 make cards 0 to 3 four of a kind.
					hand = new PokerHand(PokerHand.ForeCard, card[3].getValue(), 0);
				}
			}
			else if (card[3].getNumber()==card[4].getNumber())
			{	//うしろ２枚がワンペア
				hand = new PokerHand(PokerHand.TwoPare, card[4].getValue(), card[1].getValue());
				// Cards 0, 1 and 2 share a number here, so three low plus a high pair makes a full
				// house keyed on the three.
				if (card[0].getNumber()==card[2].getNumber())
				{	//フルハウスだった
					hand = new PokerHand(PokerHand.FullHouse,card[2].getValue(),0);
				}
			}
			else if (card[1].getNumber()==card[2].getNumber())
			{	//スリーカード
				hand = new PokerHand(PokerHand.ThreeCard, card[2].getValue(), 0);
			}
		}
		else if (card[1].getNumber()==card[2].getNumber())
		{	
			int sv = card[1].getSuit()>card[2].getSuit()?card[1].getSuit():card[2].getSuit();
			hand = new PokerHand(PokerHand.OnePare, card[1].getValue(), sv);
			if (card[3].getNumber()==card[4].getNumber())
			{	//ツーペア
				hand = new PokerHand(PokerHand.TwoPare, card[4].getValue(), card[2].getValue());
				// Cards 1 to 4 share one number, so the two pairs are really four of a kind.
				if (card[1].getNumber()==card[4].getNumber())
				{
					hand = new PokerHand(PokerHand.ForeCard, card[4].getValue(), 0);
				}
			}
			else if (card[2].getNumber()==card[3].getNumber())
			{	//スリーカード
				hand = new PokerHand(PokerHand.ThreeCard, card[3].getValue(), 0);
			}
		}
		else if (card[2].getNumber()==card[3].getNumber())
		{
			int sv = card[2].getSuit()>card[3].getSuit()?card[2].getSuit():card[3].getSuit();
			hand = new PokerHand(PokerHand.OnePare, card[2].getValue(), sv);
			if (card[3].getNumber()==card[4].getNumber())
			{	//スリーカード
				hand = new PokerHand(PokerHand.ThreeCard, card[4].getValue(), 0);
			}
		}
		else if (card[3].getNumber()==card[4].getNumber())
		{	//ワンペア
			int sv = card[3].getSuit()>card[4].getSuit()?card[3].getSuit():card[4].getSuit();
			hand = new PokerHand(PokerHand.OnePare, card[3].getValue(), sv);
		}
		//２、ペア系以外（ストレート系から判定する）
		else if ((card[4].getNumber()-card[0].getNumber()==4)||
			(card[4].getNumber()==1&&(card[3].getNumber()-card[0].getNumber()==3)&&card[3].getNumber()==5))
		{	//ストレートが成立する
			// An ace-to-five straight sorts the ace last, so its high card is the five before it.
			int top = card[4].getNumber()==1?card[3].getValue():card[4].getValue();
			hand = new PokerHand(PokerHand.Straight, top, 0);
			if (card[0].getSuit()==card[1].getSuit()&&card[0].getSuit()==card[2].getSuit()
			&&card[0].getSuit()==card[3].getSuit()&&card[0].getSuit()==card[4].getSuit())
			{	//ストレートフラッシュ
				hand = new PokerHand(PokerHand.StraightFlush, top, card[4].getSuit());
			}
		}
		else if (card[4].getValue()-card[0].getValue()==4)
		{	//10からエースまでのストレート
			hand = new PokerHand(PokerHand.Straight, card[4].getValue(), 0);
			if (card[0].getSuit()==card[1].getSuit()&&card[0].getSuit()==card[2].getSuit()
			&&card[0].getSuit()==card[3].getSuit()&&card[0].getSuit()==card[4].getSuit())
			{	//ロイヤルストレートフラッシュ
				hand = new PokerHand(PokerHand.RoyalStraightFlush, card[4].getSuit(), 0);
			}
		}
		else if (card[0].getSuit()==card[1].getSuit()&&card[0].getSuit()==card[2].getSuit()
		&&card[0].getSuit()==card[3].getSuit()&&card[0].getSuit()==card[4].getSuit())
		{	//ストレートは成立しないがフラッシュが成立する
			hand = new PokerHand(PokerHand.Flush, card[4].getSuit(), 0);
		}
		

		return hand;
	}

	/**
	 * テスト用
	 */
	public static void main(String[] args)
	{
		// Deals five cards from a freshly shuffled deck, then prints them and the judged hand.
		Card[] c = new Card[5];
		Deck d = new Deck(false);
		d.shuffle();
		for(int i=0; i<c.length; i++)
		{
			c[i] = d.draw();
			System.out.println(c[i].toString());
		}
		System.out.println(judge(c).toString());
	}

}
