/*
 * Runs a depth-first search that extends a prefix by one free slot at a time, trying each letter
 * that slot may stand for. A branch is cut as soon as no word starts with the prefix. The used
 * array is shared across the whole search and restored after each slot. Progress is checked on
 * entry to every call, so a cancel stops the search quickly.
 */
package app.words;

import app.game.SolveProgress;

/**
 * Finds the dictionary's words that a rack makes: each slot used once, a letter standing for its
 * variants and the joker '?' for any letter.
 */
public class WordSolver {
  public SolutionSet solve(char[] letters, WordDictionary dictionary, SolveProgress progress) {
    SolutionSet solutions = new SolutionSet();
    search(letters, new boolean[letters.length], "", dictionary, progress, solutions);
    return solutions;
  }

  private void search(char[] letters, boolean[] used, String prefix, WordDictionary dictionary,
                      SolveProgress progress, SolutionSet solutions) {
    if (progress.isCancelled())
      return;
    StringBuilder tried = new StringBuilder();
    for (int i = 0; i < letters.length; i++) {
      // A letter that stands in more than one free slot gives the same words from each.
      if (used[i] || tried.indexOf(String.valueOf(letters[i])) >= 0)
        continue;
      tried.append(letters[i]);
      // For a rack C, A: the C slot tries C and Ç, so words starting with either can be found; '?'
      // tries every letter in the dictionary.
      char[] options = letters[i] == '?' ? dictionary.getAllLetters() : dictionary.getVariants(letters[i]);
      used[i] = true;
      for (char option : options) {
        String word = prefix + option;
        if (!dictionary.hasPrefix(word))
          continue;
        if (dictionary.contains(word))
          solutions.add(word);
        search(letters, used, word, dictionary, progress, solutions);
      }
      // Freeing the slot lets later branches use it at a different position in the word.
      used[i] = false;
    }
  }
}
