/*
 * Keeps the words in a TreeSet ordered longest first, then alphabetically, which also drops
 * duplicates.
 */
package app.words;

import java.util.Comparator;
import java.util.TreeSet;
import java.util.stream.Collectors;

/** Words found for a rack, best first: longest, then in alphabetical order. */
public class SolutionSet {
  private final TreeSet<String> words = new TreeSet<>(
      Comparator.<String>comparingInt(String::length).reversed().thenComparing(Comparator.naturalOrder()));

  public void add(String word) {
    words.add(word);
  }

  /** The best count words, one a line. */
  public String format(int count) {
    // Takes the first count words in that order; a count of 0 gives an empty string.
    return words.stream().limit(count).collect(Collectors.joining("\n"));
  }
}
