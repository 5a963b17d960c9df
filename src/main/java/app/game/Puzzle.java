/*
 * Holds a round's numbers in an array, with a parallel flag array and the target. markUsed only
 * ever sets a flag, so once a slot is used it stays unusable in this instance. copy lets a caller
 * try operations on a separate puzzle.
 */
package app.game;

/**
 * The numbers of a numbers-game round and its target. A number that an operation has consumed is
 * no longer usable.
 */
public class Puzzle {
  private final int[] numbers;
  private final boolean[] used;
  private int target;

  public Puzzle(int size) {
    numbers = new int[size];
    used = new boolean[size];
  }

  public int getNumber(int i) { return numbers[i]; }
  public void setNumber(int i, int value) { numbers[i] = value; }
  public int getTarget() { return target; }
  public void setTarget(int target) { this.target = target; }
  public boolean isUsable(int i) { return !used[i]; }
  public void markUsed(int i) { used[i] = true; }

  /** A deep copy, so changes to it leave this puzzle as it was. */
  public Puzzle copy() {
    Puzzle other = new Puzzle(numbers.length);
    System.arraycopy(numbers, 0, other.numbers, 0, numbers.length);
    // Copying the flags too keeps the copy's consumed numbers the same as this puzzle's.
    System.arraycopy(used, 0, other.used, 0, used.length);
    other.target = target;
    return other;
  }
}
