/*
 * Keeps the words in a sorted set and every letter used in them as a sorted string. hasPrefix
 * relies on the sorted order. getVariants narrows a rack letter's accented forms to letters that
 * occur in some word, so the solver never tries a letter no word has.
 */
package app.words;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.TreeSet;

/** The known words, with the prefix look-up and the letter variants that the word search uses. */
public class WordDictionary {
  /** A plain letter first, then the Turkish letters it may stand for. */
  private static final String[] VARIANTS = { "CÇ", "GĞ", "Iİ", "OÖ", "SŞ", "UÜ" };
  private final NavigableSet<String> words;
  private final String letters;

  public WordDictionary(Collection<String> words) {
    this.words = new TreeSet<>(words);
    TreeSet<Character> all = new TreeSet<>();
    for (String word : words)
      for (char letter : word.toCharArray())
        all.add(letter);
    StringBuilder sb = new StringBuilder();
    all.forEach(sb::append);
    letters = sb.toString();
  }

  public boolean contains(String word) {
    return words.contains(word);
  }

  public boolean hasPrefix(String prefix) {
    // ceiling gives the smallest word not below prefix. Any word that starts with prefix sorts
    // before every other word at or above it, so checking this single word is enough.
    String next = words.ceiling(prefix);
    return next != null && next.startsWith(prefix);
  }

  /** Every letter of the dictionary's words, once each. */
  public char[] getAllLetters() {
    return letters.toCharArray();
  }

  /** The dictionary's letters that a rack letter may stand for: itself and its accented forms. */
  public char[] getVariants(char letter) {
    // For example, 'C' becomes "CÇ", filtered to the letters present; a letter with no entry in
    // VARIANTS stays as itself alone.
    String candidates = String.valueOf(letter);
    for (String variant : VARIANTS)
      if (variant.charAt(0) == letter)
        candidates = variant;
    StringBuilder sb = new StringBuilder();
    for (char candidate : candidates.toCharArray())
      if (letters.indexOf(candidate) >= 0)
        sb.append(candidate);
    return sb.toString().toCharArray();
  }
}
