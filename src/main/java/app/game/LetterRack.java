/*
 * Keeps a fixed array of letters and a list of tapped slot indices in tap order. getWord reads the
 * letters through that list, so if a slot's letter is set after it was tapped, the word changes
 * with it.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

/**
 * The letters of a words-game round and the word tapped from them: each slot can be used once,
 * in the order it was tapped.
 */
public class LetterRack {
  private final char[] letters;
  /**
   * Indices rather than letters are stored, so two equal letters in different slots can both be
   * used.
   */
  private final List<Integer> selected = new ArrayList<>();

  public LetterRack(int size) {
    letters = new char[size];
  }

  public char getLetter(int i) { return letters[i]; }
  public void setLetter(int i, char letter) { letters[i] = letter; }
  public boolean isSelected(int i) { return selected.contains(i); }

  /** Adds the slot's letter to the word; a slot already in the word is left out. */
  public void select(int i) {
    // Selecting slot 1 twice leaves the list as [1], not [1, 1].
    if (!isSelected(i))
      selected.add(i);
  }

  /** Takes the last letter off the word; false when the word is empty. */
  public boolean undo() {
    if (selected.isEmpty())
      return false;
    // The int argument removes by position, so the last tapped slot goes: for example, [2, 0]
    // becomes [2].
    selected.remove(selected.size() - 1);
    return true;
  }

  public String getWord() {
    StringBuilder word = new StringBuilder();
    for (int i : selected)
      word.append(letters[i]);
    return word.toString();
  }

  public LetterRack copy() {
    LetterRack other = new LetterRack(letters.length);
    // The copy gets its own array and list, so select or undo on it leaves this rack as it was.
    System.arraycopy(letters, 0, other.letters, 0, letters.length);
    other.selected.addAll(selected);
    return other;
  }
}
