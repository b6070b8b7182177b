/*
 * Checks that a Deck deals 52 distinct cards in each of two passes and values every ace at 14 and
 * other cards at their number, and that Deck.sort orders cards by ascending value.
 */
package ken.amusement.trump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class DeckTest {

	@Test
	public void drawsEveryCardOncePerPassAndRefills() {
		Deck deck = new Deck(false);
		deck.shuffle();
		// The second pass draws past the first 52 cards, so it passes only if the deck refills
		// itself.
		for (int pass = 0; pass < 2; pass++) {
			Set<String> seen = new HashSet<String>();
			for (int i = 0; i < 52; i++) {
				Card c = deck.draw();
				assertTrue(c.toString(), seen.add(c.toString()));
				assertEquals(c.getNumber() == 1 ? 14 : c.getNumber(), c.getValue());
			}
			assertEquals(52, seen.size());
		}
	}

	@Test
	public void sortOrdersByValue() {
		Card[] cards = {new Card(4, 1, 14), new Card(1, 13), new Card(2, 2), new Card(3, 9)};
		Deck.sort(cards);
		int[] values = {2, 9, 13, 14};
		for (int i = 0; i < values.length; i++)
			assertEquals(values[i], cards[i].getValue());
	}
}
