/*
 * The constructor reads every word through the reader, keeping it in a list and adding its letters
 * to the frequencies. The two nested classes it hands out draw racks from those frequencies and
 * build a WordDictionary from the same list.
 */
package app.words;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.game.LetterRack;

/** The words of the word data, read whole; their letters fill the letter frequencies. */
public class WordList {
  private final List<String> words = new ArrayList<>();
  private final LetterFrequencies frequencies;

  public WordList(FrequencyReader reader, LetterFrequencies frequencies) throws IOException {
    this.frequencies = frequencies;
    // Reading stops when readWord returns null; an IOException ends construction and propagates to
    // the caller.
    for (String word = reader.readWord(); word != null; word = reader.readWord()) {
      words.add(word);
      frequencies.add(word);
    }
  }

  public RackGenerator getRackGenerator() {
    // Each call gets a new Random with no fixed seed.
    return new RackGenerator(frequencies, new Random());
  }

  public DictionaryLoader getDictionaryLoader() {
    // The loader keeps this list itself, so load builds from the words as they are when it runs.
    return new DictionaryLoader(words);
  }

  /** Deals racks of letters drawn by the frequencies; one rack in ten has a joker. */
  public static class RackGenerator {
    /**
     * This is the same character WordSolver lets stand for any dictionary letter.
     */
    static final char JOKER = '?';
    private final LetterFrequencies frequencies;
    private final Random random;

    RackGenerator(LetterFrequencies frequencies, Random random) {
      this.frequencies = frequencies;
      this.random = random;
    }

    /**
     * With size 0 the loop draws nothing, and a joker draw would then throw from nextInt(0).
     */
    public LetterRack generate(int size) {
      LetterRack rack = new LetterRack(size);
      for (int i = 0; i < size; i++)
        rack.setLetter(i, frequencies.draw(random));
      // nextInt(10) is 0 one time in ten; the joker then overwrites whichever slot nextInt(size)
      // picks.
      if (random.nextInt(10) == 0)
        rack.setLetter(random.nextInt(size), JOKER);
      return rack;
    }
  }

  /** Builds the dictionary of these words; slow enough to run in the background. */
  public static class DictionaryLoader {
    private final List<String> words;

    DictionaryLoader(List<String> words) {
      this.words = words;
    }

    /** The context is not needed by the in-memory dictionary. */
    public WordDictionary load(Context context) {
      return new WordDictionary(words);
    }
  }
}
