package app.game;

/** Lets a long-running solve see that its result is no longer wanted. */
public interface SolveProgress {
  /** True once the solve has been cancelled; the solver should then stop early. */
  boolean isCancelled();
}
