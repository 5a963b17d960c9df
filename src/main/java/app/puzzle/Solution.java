package app.puzzle;

/** Результат поиска решения. */
public class Solution {
  /** Отклонение от цели. */
  private int cost;

  /** Выражение, которое при подсчёте приведёт к результату. */
  private String expression;

  /**
   * Cost MAX_VALUE with no expression means nothing has been found yet; any real result compares
   * lower.
   */
  public Solution() {
    cost = Integer.MAX_VALUE;
    expression = null;
  }

  /**
   * Copies both fields; the expression string is shared, not duplicated.
   */
  public Solution(Solution another) {
    cost = another.cost;
    expression = another.expression;
  }

  public int getCost() { return cost; }
  public String getExpression() { return expression; }
  public void setCost(int cost) { this.cost = cost; }
  public void setExpression(String expression) { this.expression = expression; }
}
