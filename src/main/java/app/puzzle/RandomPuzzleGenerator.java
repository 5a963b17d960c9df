/*
 * Builds a six-number puzzle from the given Random. Positions 0 to 4 get 1 to 9, position 5 gets
 * one value from the targets table, and the target falls in 200 to 999 because nextInt(800) yields
 * 0 to 799.
 */
package app.puzzle;

import java.util.Random;

import app.game.Puzzle;

/** Генератор головоломок, использующий случайные числа. */
public class RandomPuzzleGenerator implements PuzzleGenerator {
  private static final int[] targets = new int[] { 25, 40, 50, 60, 75, 90 };
  private Random _random;

  public RandomPuzzleGenerator(Random random) {
    _random = random;
  }

  /** Генерация новой головоломки. */
  @Override
  public Puzzle generate() {
    Puzzle puzzle = new Puzzle(6);
    for (int i = 0; i < 5; ++i)
      puzzle.setNumber(i, _random.nextInt(9) + 1);
    puzzle.setNumber(5, targets[_random.nextInt(targets.length)]);
    puzzle.setTarget(_random.nextInt(800) + 200);
    return puzzle;
  }
}
