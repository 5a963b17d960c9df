package app.puzzle;

import app.game.Puzzle;

/**
 * Each call returns a new puzzle; how its numbers are chosen is up to the implementation.
 */
public interface PuzzleGenerator {
  /** Генерация новой головоломки. */
  Puzzle generate();
}
