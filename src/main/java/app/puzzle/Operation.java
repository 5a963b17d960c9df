package app.puzzle;

/** Доступные бинарные операции в задаче. */
public enum Operation {
  /**
   * Int arithmetic wraps silently on overflow, as in MULTIPLY.
   */
  ADD(0) {
    @Override
    public Integer apply(int first, int second) { return first + second; }
  },

  /**
   * Only positive differences count: 3 - 3 and 2 - 5 give null.
   */
  SUBTRACT(1) {
    @Override
    public Integer apply(int first, int second) {
      if (first <= second)
        return null;
      return first - second;
    }
  },

  MULTIPLY(2) {
    @Override
    public Integer apply(int first, int second) { return first * second; }
  },

  /**
   * Only exact quotients count: 7 / 2 gives null. second must not be zero, or % throws
   * ArithmeticException.
   */
  DIVIDE(3) {
    @Override
    public Integer apply(int first, int second) {
      if (first % second != 0)
        return null;
      return first / second;
    }
  };

  /**
   * Выполнение операции над двумя числами.
   * @param first первое число
   * @param second второе число
   * @return результат операции или <b>null</b>, если такая операция неприемлема
   */
  abstract public Integer apply(int first, int second);

  /**
   * Целочисленный код операции.
   * @return целочисленный код операции
   */
  public int getCode() { return code; }

  /**
   * Codes are given explicitly, so reordering constants does not change getCode.
   */
  Operation(int code) {
    this.code = code;
  }

  private final int code;
}
