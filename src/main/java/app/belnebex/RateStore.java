package app.belnebex;

// Guarda el estado del prompt: número de aperturas, fecha del primer lanzamiento
// y si el usuario pidió no volver a verlo.

public interface RateStore {

    public boolean isDisabled();

    public void reset();

    public long getFirstLaunchTime();

    /**
     * Returns the count after adding one, so the first call yields 1.
     */
    public long incrementLaunchCount();

    public void disable();

}
