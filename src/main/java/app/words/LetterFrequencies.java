/*
 * Counts each letter of every word added, along with the running total. draw walks the counts in
 * letter order, subtracting each count from a random number until it drops below zero.
 */
package app.words;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/** How often each letter occurs in the words added, for drawing letters in that proportion. */
public class LetterFrequencies {
  /**
   * The TreeMap fixes the walk order, so the same Random sequence draws the same letters.
   */
  private final Map<Character, Integer> counts = new TreeMap<>();
  private int total;

  public void add(String word) {
    for (char letter : word.toCharArray()) {
      counts.merge(letter, 1, Integer::sum);
      total++;
    }
  }

  /** A letter drawn at random, each as often as it occurs; needs at least one word added. */
  public char draw(Random random) {
    // With A=2 and B=1 (total 3), n is 0 to 2: 0 or 1 ends at A and 2 ends at B. A total of 0
    // makes nextInt throw.
    int n = random.nextInt(total);
    for (Map.Entry<Character, Integer> entry : counts.entrySet()) {
      n -= entry.getValue();
      if (n < 0)
        return entry.getKey();
    }
    throw new IllegalStateException("no letters");
  }
}
