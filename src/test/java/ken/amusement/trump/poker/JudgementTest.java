/*
 * Feeds five-card hands to Judgement.judge and checks the rank constant of the returned PokerHand,
 * from BUTA up to a royal straight flush. Pairs, sets and fours are placed both first and last in
 * the hand. The straight cases cover ace-low and ace-high runs, and a sub-value check pins how an
 * ace-to-five run compares.
 */
package ken.amusement.trump.poker;

import static org.junit.Assert.assertEquals;

import ken.amusement.trump.Card;

import org.junit.Test;

public class JudgementTest {

	/** Each pair of numbers is a suit and a number; aces get value 14 as the deck gives them. */
	private static PokerHand hand(int... sn) {
		Card[] cards = new Card[5];
		for (int i = 0; i < 5; i++) {
			int n = sn[2 * i + 1];
			cards[i] = new Card(sn[2 * i], n, n == 1 ? 14 : n);
		}
		return Judgement.judge(cards);
	}

	private static int rank(int... sn) {
		return hand(sn).getValue();
	}

	@Test
	public void judgesEveryRank() {
		// Mixed suits and no two equal numbers give BUTA.
		assertEquals(PokerHand.BUTA, rank(1, 2, 2, 5, 3, 9, 4, 11, 1, 13));
		assertEquals(PokerHand.OnePare, rank(1, 2, 2, 2, 3, 9, 4, 11, 1, 13));
		// The same rank is tried with its matched cards at the low end and again at the high end,
		// so the judge must not depend on where they sit.
		assertEquals(PokerHand.OnePare, rank(1, 2, 2, 5, 3, 9, 4, 13, 1, 13));
		assertEquals(PokerHand.TwoPare, rank(1, 2, 2, 2, 3, 9, 4, 9, 1, 13));
		assertEquals(PokerHand.TwoPare, rank(1, 2, 2, 9, 3, 9, 4, 13, 1, 13));
		assertEquals(PokerHand.ThreeCard, rank(1, 2, 2, 9, 3, 9, 4, 9, 1, 13));
		assertEquals(PokerHand.ThreeCard, rank(1, 2, 2, 5, 3, 13, 4, 13, 1, 13));
		assertEquals(PokerHand.FullHouse, rank(1, 2, 2, 2, 3, 2, 4, 13, 1, 13));
		assertEquals(PokerHand.FullHouse, rank(1, 2, 2, 2, 3, 13, 4, 13, 1, 13));
		assertEquals(PokerHand.ForeCard, rank(1, 2, 2, 2, 3, 2, 4, 2, 1, 13));
		assertEquals(PokerHand.ForeCard, rank(1, 2, 2, 13, 3, 13, 4, 13, 1, 13));
		assertEquals(PokerHand.Flush, rank(3, 2, 3, 5, 3, 9, 3, 11, 3, 13));
	}

	@Test
	public void judgesStraights() {
		assertEquals(PokerHand.Straight, rank(1, 9, 2, 10, 3, 11, 4, 12, 1, 13));
		// The ace is passed with value 14, yet 1-2-3-4-5 must still count as a straight, so the
		// judge has to treat the ace as low here.
		assertEquals(PokerHand.Straight, rank(1, 1, 2, 2, 3, 3, 4, 4, 1, 5));
		assertEquals(PokerHand.Straight, rank(1, 10, 2, 11, 3, 12, 4, 13, 1, 1));
		assertEquals(PokerHand.StraightFlush, rank(2, 3, 2, 4, 2, 5, 2, 6, 2, 7));
		// Ten to ace in one suit is the only hand here expected to give RoyalStraightFlush rather
		// than StraightFlush.
		assertEquals(PokerHand.RoyalStraightFlush, rank(4, 10, 4, 11, 4, 12, 4, 13, 4, 1));
		// An ace-to-five straight ranks by its five, below a six-high one.
		assertEquals(5, hand(1, 1, 2, 2, 3, 3, 4, 4, 1, 5).getSubValue());
		assertEquals(5, hand(2, 1, 2, 2, 2, 3, 2, 4, 2, 5).getSubValue());
	}
}
