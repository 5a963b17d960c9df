/*
 * Wraps the stream in a UTF-8 BufferedReader. readWord returns trimmed lines one at a time,
 * looping past blank ones, so a caller reads until it gets null.
 */
package app.words;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Reads the word data (res/raw/freq): UTF-8 text, one word in capitals a line. */
public class FrequencyReader {
  private final BufferedReader reader;

  public FrequencyReader(InputStream in) {
    reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
  }

  /** The next word, or null at the end; blank lines are skipped. */
  public String readWord() throws IOException {
    String line;
    while ((line = reader.readLine()) != null) {
      // Trimming drops surrounding spaces: " KALEM " gives "KALEM", and a line of spaces counts as
      // blank.
      line = line.trim();
      if (!line.isEmpty())
        return line;
    }
    return null;
  }
}
