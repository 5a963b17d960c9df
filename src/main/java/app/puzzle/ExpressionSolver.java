/*
 * Searches for arithmetic steps that bring a set of integers as close as possible to a target.
 * Each step replaces two numbers with their sum, difference, product or quotient and adds one line
 * to the expression. solve sorts the numbers into a NumberSet and calls search, which recursively
 * tries distinct pairs with each allowed operator and returns the best result by cost, then by
 * expression length. A visited set shared by the whole run stops any multiset from being expanded
 * twice.
 */
package app.puzzle;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.IntBinaryOperator;

public class ExpressionSolver {
  public ExpressionSolver() {
    bestSolution = null;
    // Lower cost wins, and equal costs fall back to the shorter text; for example, cost 3 with 20
    // characters beats cost 3 with 32 characters.
    comparator =
        (final Solution left, final Solution right) -> {
          int diff = left.getCost() - right.getCost();
          if (diff != 0)
            return diff;
          return left.getExpression().length() - right.getExpression().length();
        };
  }

  public Solution solve(List<Integer> numbers, int target,
                        Solution init, app.game.SolveProgress progress) {
    Set<NumberSet> visited = new HashSet<>();
    // The array is freshly made here, so NumberSet may sort it in place; init is the root parent,
    // so its expression, if any, prefixes every chain.
    int[] values = numbers.stream().mapToInt(ExpressionSolver::unbox).toArray();
    return search(new NumberSet(values), target, init, visited, progress);
  }

  /**
   * On a tie the first argument, the current best, is kept, so the earliest-found equal solution
   * wins.
   */
  private Solution pickBetter(Solution first, Solution second) {
    int cmp = comparator.compare(first, second);
    if (cmp < 0) { updateBest(first); return first; }
    if (cmp == 0) { updateBest(first); return first; }
    updateBest(second); return second;
  }

  private void updateBest(Solution s) {
    if (bestSolution == null ||
        comparator.compare(s, bestSolution) < 0)
      bestSolution = s;
  }

  private Solution search(final NumberSet numbers, int target,
                          final Solution parent,
                          final Set<NumberSet> visited,
                          final app.game.SolveProgress progress) {
    // A multiset already expanded anywhere in this run returns parent unchanged.
    if (checkVisited(numbers, visited)) {
      return parent;
    }
    Solution best = new Solution(parent);
    Set<Integer> leftHistory = new HashSet<>();
    int n = numbers.size();
    for (int i0 = 0; i0 < n; ++i0) {
      if (progress.isCancelled())
        return best;
      int left = numbers.get(i0);
      // Because numbers is sorted, left <= right holds and each distinct value pair is tried once;
      // in {2, 2, 5} the pairs are (2, 2) and (2, 5), and the second 2 is never a left operand.
      if (leftHistory.contains(left))
        continue;
      leftHistory.add(left);
      Set<Integer> rightHistory = new HashSet<>();
      for (int i1 = i0 + 1; i1 < n; ++i1) {
        int right = numbers.get(i1);
        if (rightHistory.contains(right))
          continue;
        rightHistory.add(right);
        for (final Operator operator : operators) {
          if (!operator.test(left, right))
            continue;
          int result = operator.apply(left, right);
          // Such a step only shrinks the set and yields no new value; for example, 6 - 3 = 3 turns
          // {3, 6} into {3}.
          if (result == left || result == right)
            continue;
          // Добавляем решение с полученным результатом.
          Solution newSolution = makeSolution(parent, target, result,
                                              operator.describe(left, right));

          // Добавляем лучшее из исходных решений.
          best = pickBetter(best, newSolution);

          // Добавляем лучшее из оставшихся решений.
          best = pickBetter(best,
              search(numbers.combine(i0, i1, result), target,
                    newSolution, visited, progress));
        }
      }
    }
    return best;
  }

  private static Solution makeSolution(final Solution parent, int target, int result, String expr) {
    // With target 250 and result 247 the cost is 3; the new line is joined to the parent's chain
    // with the platform line separator.
    int cost = Math.abs(target - result);
    Solution newSolution = new Solution();
    newSolution.setCost(cost);
    if (parent.getExpression() != null)
      newSolution.setExpression(String.format("%s%n%s", parent.getExpression(), expr));
    else
      newSolution.setExpression(expr);
    return newSolution;
  }

  /** Отказываемся от посещения одинаковых наборов чисел. */
  private boolean checkVisited(final NumberSet numbers, final Set<NumberSet> visited) {
    if (visited.contains(numbers))
      return true;
    visited.add(numbers);
    return false;
  }

  /** Операторы дли решения. */
  private enum Operator {
    SUM((int first, int second) -> first > 0,
        (int first, int second) -> second + first,
        '+'),

    /**
     * first < second keeps the result positive; for example, (3, 7) gives 4.
     */
    DIFF((int first, int second) -> first < second,
         (int first, int second) -> second - first,
         '-'),

    /** Только первый множитель должен быть больше 1. */
    MULTIPLY((int first, int second) -> first > 1,
             (int first, int second) -> first * second,
             '*'),

    /**
     * Only exact division by a divisor above 1 is tried, so (3, 12) gives 4 while (5, 12) is
     * skipped.
     */
    DIVIDE((int first, int second) -> first > 1 && second % first == 0,
           (int first, int second) -> second/first,
           '/');

    private final OperandPredicate predicate;
    private final IntBinaryOperator operation;
    private final char sign;

    Operator(OperandPredicate predicate, IntBinaryOperator operation, char sign) {
      this.predicate = predicate;
      this.operation = operation;
      this.sign = sign;
    }

    boolean test(int left, int right) { return predicate.test(left, right); }

    String describe(int first, int second) {
      // Locale.ENGLISH keeps digits ASCII. The larger operand, second, is printed first, e.g.
      // MULTIPLY gives "7 * 3 = 21" and DIFF "7 - 3 = 4".
      return String.format(Locale.ENGLISH, "%d %c %d = %d", second, sign, first, apply(first, second));
    }

    int apply(int first, int second) {
      return operation.applyAsInt(first, second);
    }
  }

  /** Проверка применимости оператора к паре чисел. */
  private interface OperandPredicate {
    boolean test(int first, int second);
  }

  /**
   * This order sets the order of tries, and since ties keep the earlier solution, it decides which
   * of several equally good expressions is returned.
   */
  private static final Operator[] operators = new Operator[] {
      Operator.MULTIPLY,
      Operator.SUM,
      Operator.DIFF,
      Operator.DIVIDE,
  };

  private static class NumberSet {
    private final int[] values;
    private final int hash;

    /**
     * Sorting makes equal multisets compare equal in any order; the cached hash stays valid
     * because values is never changed afterwards.
     */
    public NumberSet(int[] values) {
      this.values = values;
      Arrays.sort(values);
      hash = Arrays.hashCode(values);
    }

    public int get(int i) {
      return values[i];
    }

    public int size() {
      return values.length;
    }

    /**
     * Drops positions i0 and i1, appends result and re-sorts, so {1, 3, 7} with combine(0, 1, 4)
     * becomes {4, 7}; each step removes one number, which ends the recursion.
     */
    public NumberSet combine(int i0, int i1, int result) {
      int[] another = new int[values.length - 1];
      int j = 0;
      for (int i = 0; i < values.length; ++i) {
        if (i != i0 && i != i1)
          another[j++] = values[i];
      }
      another[another.length - 1] = result;
      return new NumberSet(another);
    }

    @Override
    public boolean equals(Object o) {
      if (o == null)
        return false;
      if (this == o)
        return true;
      if (!(o instanceof NumberSet))
        return false;
      NumberSet other = (NumberSet) o;
      return Arrays.equals(values, other.values);
    }

    @Override
    public int hashCode() {
      return hash;
    }
  }

  private Solution bestSolution;
  private final Comparator<Solution> comparator;

  private static int unbox(Integer integer) { return integer; }
}
